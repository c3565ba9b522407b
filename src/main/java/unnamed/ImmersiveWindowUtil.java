/*
 * Static helpers that prepare an Activity's window for full-screen display. applyImmersive first
 * lets the layout extend into the short-edge display cutout on API 28 and up. It then runs a
 * device-specific step on API 26 and 27 only: when Build.BRAND and a reflectively read string both
 * match decoded values, it reflectively calls a Window method with flags 0x300. Navigation bar
 * height comes from NavBarHelper and is kept in a static cache. Window size is the display's real
 * pixel size.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ImmersiveWindowUtil {

    /**
     * The sentinel -1 means the height is not measured yet; the first getNavBarHeight call with a
     * non-null activity fills it. Nothing here resets it, so every later call returns that first
     * value.
     */
    private static int cachedNavHeight = -1;

    /**
     * 立即进入沉浸式全屏状态
     */
    public final static int UI_FLAG_FULLSCREEN_LAYOUT = 1024;

    /**
     * 进入沉浸式时隐藏虚拟按键
     */
    public final static int UI_FLAG_HIDE_NAVIGATION = 512;

    /**
     * 视图不会在系统视图重叠（下钻）
     */
    public final static int UI_FLAG_LAYOUT_STABLE = 256;

    /**
     * 设置沉浸样式
     */
    public static void applyImmersive(Activity activity) {
        // 耳朵屏设置
        applyCutoutMode(activity);
        // Oreo 全屏设置不生效
        applyCompatFlag(activity);
    }

    public static void applyWindowFixFor(Window window) {
        applyWindowFix(window);
    }

    public static void applyCompatFlag(Activity activity) {
        applyWindowFix(activity.getWindow());
    }

    public static void applyWindowFix(Window window) {
        // Oreo only: for one brand and a matching looked-up value, set flags 768 through reflection
        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            // Both conditions must hold. The second reads a value through decodeWith, which
            // returns its second argument whenever the lookup throws, so in that case the
            // comparison is made against the fallback.
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                decodeWith(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // Finds a public Window method by name that takes one int and invokes it with
                    // 0x0100 | 0x0200 = 0x300 (768). Any lookup or invocation exception is printed
                    // and swallowed, leaving the window unchanged.
                    Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        int.class).invoke(window, 0x0100 | 0x0200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads a class by name and invokes its two-String method with (name, fallback); passing clazz
     * as the receiver works for a static method, because invoke ignores the receiver. If any step
     * throws, the stack trace is printed and fallback is returned.
     */
    private static String decodeWith(String name, String fallback) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) getMethod.invoke(clazz, name, fallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fallback;
    }

    /**
     * 设置到耳朵屏自适应
     */
    public static void applyCutoutMode(Activity activity) {
        Window window = activity.getWindow();
        setCutoutMode(window);
    }

    public static void setCutoutMode(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older devices return without
        // touching the attributes.
        if (Build.VERSION.SDK_INT < 28) return;

        // The attributes object is edited and then handed back through setAttributes, which is
        // what applies the change to the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(lp);
    }

    public static boolean hasNavBar(Activity activity) {
        return NavBarHelper.hasNavBar(activity);
    }

    public static int getNavBarHeight(Activity activity) {
        // A null activity yields 0 without touching the cache, so a later valid call still
        // measures.
        if (activity == null) return 0;
        if (cachedNavHeight == -1) {
            cachedNavHeight = NavBarHelper.getNavBarHeight(activity);
        }
        return cachedNavHeight;
    }

    /** 窗口的宽高（像素） */
    public static android.graphics.Point getWindowSize(Activity activity) {
        android.graphics.Point size = new android.graphics.Point();
        // getRealSize reports the whole display in pixels, without subtracting the status or
        // navigation bars.
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size;
    }
}
