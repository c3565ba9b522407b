/*
 * Forwards each event to Android's Log.println after Checks.check runs on the message, and
 * substitutes DEFAULT_TAG when the tag is null.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogger implements EventListener2 {

    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void onEvent(int level, @Nullable String tag, @NonNull String msg) {
        Checks.check(msg);
        Log.println(level, tag == null ? DEFAULT_TAG : tag, msg);
    }
}
