package unnamed;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/**
 * Static facade of the ad SDK (the members the account files call; the adcore-config part owns it).
 */
public class SdkBootstrap {

    public static Application getAppContext() {
        return Utils.getApp();
    }

    public static boolean isDebugEnabled() {
        return false;
    }

    /** The device id (Android id) of the given context. */
    public static String getUserAgent(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The in-app purchase service, registered with ServiceLocator. */
    public static InnerBuyService getInnerBuy() {
        return ServiceLocator.getService(InnerBuyService.class);
    }
}
