/*
 * Works around an Android 8.0 orientation issue: fixOrientation asks, through a reflected static
 * ActivityInfo method applied to the activity's styled attributes, whether a reset is needed, and
 * if so forces the activity's ActivityInfo.screenOrientation to unspecified. Both steps reach
 * their members by reflection with names read through StringDecoder. Any failure is printed and
 * treated as no reset.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {
    /**
     * 通过反射将Activity的ActivityInfo.screenOrientation重置为-1(SCREEN_ORIENTATION_UNSPECIFIED)
     */
    private static boolean resetOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            field.setAccessible(true);
            // The ActivityInfo object held by the activity is edited in place rather than
            // replaced.
            ActivityInfo o = (ActivityInfo) field.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            // Access is turned off again after the write; an exception before this point skips it
            // and returns false.
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 通过反射读取主题属性，判断是否需要重置屏幕方向
     */
    private static boolean shouldResetOrientation(Activity activity) {
        boolean shouldReset = false;
        try {
            int[] attrs = (int[]) Class
                    .forName(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .getField(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .get(null);
            // The attribute array comes from a static field of a class loaded by name, and the
            // styled values it selects are what the reflected method inspects.
            TypedArray ta = activity.obtainStyledAttributes(attrs);
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    TypedArray.class);
            method.setAccessible(true);
            // Invoked with a null receiver because the method is static; its boolean result
            // decides whether the reset runs.
            shouldReset = (boolean) method.invoke(null, ta);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shouldReset;
    }

    /**
     * Fixing Orientation for Android 8.0
     */
    public static void fixOrientation(Activity activity) {
        // Only API level 26 is patched; every other version returns without touching the activity.
        if (Build.VERSION.SDK_INT == 26) {
            if (shouldResetOrientation(activity)) {
                resetOrientation(activity);
            }
        }
    }
}
