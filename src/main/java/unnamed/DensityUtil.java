/*
 * Converts between pixels and density-independent units using the system display density, either
 * read fresh on each static call or captured once into the density field when an instance is
 * constructed.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 尺寸转换工具
 *
 */
public class DensityUtil {

    public float density;

    public DensityUtil() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        this.density = dm.density;
    }

    public static float pxToDp(int px) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return px / dm.density;
    }

    public static int dpToPx(float dp) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * dm.density + 0.5f);
    }

    public int scaleToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public float scaleToDp(int px) {
        return px / density;
    }
}
