/*
 * Interface through which hosted code asks its host for the current Activity.
 */
package unnamed;

import android.app.Activity;

/**
 * 承载页面的宿主
 */
public interface FeedHost {
    Activity getActivity();
}
