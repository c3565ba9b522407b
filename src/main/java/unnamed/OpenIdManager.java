/*
 * Starts the identity SDK before asking it for the id, reading the device token that SdkBootstrap
 * holds at call time. The answer goes straight to the ResultCallback given at construction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Main;

/**
 * Gets the device's id through the identity SDK that the app's tracking key opens (cn.shuzilm): starts it with
 * the key and answers the callback once with the id, or with an error code when the SDK gives none.
 */
public class OpenIdManager {

    /** The code IdentifierLoader reports for a device that gives no id. */
    private static final int ERROR_NO_ID = 1008612;

    public interface ResultCallback {
        void onIdResult(@NonNull String id);

        void onIdError(int code);
    }

    private final ResultCallback callback;

    public OpenIdManager(ResultCallback callback) {
        this.callback = callback;
    }

    public void init(Context context, String trackingKey) {
        Main.init(context, trackingKey);
        // The token is null until SdkBootstrap.setDeviceToken has run, and it is passed on as is.
        Main.getQueryID(context, SdkBootstrap.getDeviceToken(), null, 1, id -> {
            // TextUtils.isEmpty covers both null and empty, so either one becomes onIdError.
            if (TextUtils.isEmpty(id)) {
                callback.onIdError(ERROR_NO_ID);
            } else {
                callback.onIdResult(id);
            }
        });
    }
}
