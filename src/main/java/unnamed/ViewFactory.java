/*
 * Builds an AdNativeView from a renderer id, context, container and ad view data.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewFactory {
    AdNativeView create(int renderer, final Context context, final ViewGroup container, final BaseAdView<?> data);
}
