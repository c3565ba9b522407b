/*
 * Converts between dp and px using the system display density, read once when the class loads.
 */
package unnamed;

import android.content.res.Resources;

public class DisplayUtils2 {
    /**
     * Stays 1.0 when Resources.getSystem() returns null, so conversions then only round.
     */
    private static float density = 1.0F;

    static {
        Resources res = Resources.getSystem();
        if (res != null) {
            density = res.getDisplayMetrics().density;
        }
    }

    /**
     * dp值转换成px
     */
    public static int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative values to nearest, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * px值转换成dp
     */
    public static int px2dp(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }
}
