/*
 * Static navigation-bar helpers. One checks whether a visible navigationBarBackground view exists
 * in a window. One reads the bar height from StatusBarUtils2. One measures the bar size as the
 * difference between the display's real size and the app's usable size.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 导航栏：是否显示、高度与尺寸
 */
public class NavBarHelper {

    public static boolean supportsDisplayCutout() {
        // API 28 is the level where Android's display cutout API was added.
        return Build.VERSION.SDK_INT >= 28;
    }

    public static int getNavBarHeight(Activity activity) {
        return StatusBarUtils2.getNavigationBarHeight(activity.getResources());
    }

    public static boolean hasNavBar(Activity activity) {
        return isNavigationBarShowing(activity);
    }

    /** 导航栏的宽高：竖屏时为 {屏宽, 导航栏高}，横屏时为 {导航栏宽, 屏高} */
    public static int[] getNavigationBarSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point app = new Point();
        Point real = new Point();
        display.getSize(app);
        display.getRealSize(real);
        // A narrower usable width means the bar sits at a side; for example, real width 2340 and
        // app width 2208 give {132, app height}. Otherwise a shorter usable height means a bottom
        // bar, and equal sizes give {0, 0}.
        if (app.x < real.x) {
            return new int[]{real.x - app.x, app.y};
        }
        if (app.y < real.y) {
            return new int[]{app.x, real.y - app.y};
        }
        return new int[]{0, 0};
    }

    public static boolean isNavigationBarShowing(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        return isNavigationBarShowingIn(activity.getWindow().getDecorView());
    }

    /** 视图所在窗口的装饰视图中有可见的导航栏背景视图 */
    public static boolean isNavigationBarShowingIn(View view) {
        if (view == null) {
            return false;
        }
        View root = view.getRootView();
        if (!(root instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only the root's direct children are checked, matching the system's
            // navigationBarBackground view by ID and requiring it to be VISIBLE.
            if (child.getId() == android.R.id.navigationBarBackground && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
