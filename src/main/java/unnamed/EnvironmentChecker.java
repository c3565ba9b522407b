/*
 * Returns the device manufacturer and brand strings from Build, with empty strings where they are
 * unset.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The device's brand, as AdSdkManager hands it to the ad SDK.
 */
public class EnvironmentChecker {

    /** The device maker's label. */
    public static String getBrandLabel(Context context) {
        // The context argument is not read.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    /** The brand name the device shows. */
    public static String getBrandAlias() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }
}
