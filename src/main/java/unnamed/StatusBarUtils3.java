/*
 * Sets the activity's status bar color, icon style and transparency across API levels, and
 * measures the bar's height. On API 21 and up, content is laid out under a transparent or colored
 * bar. API 19 and 20 use the translucent-status flag instead. Below 19, only setFullScreenFlags
 * changes anything. getStatusBarHeight tries a reflective dimension lookup, then a resource
 * lookup, then a 36 dp default. It keeps the first positive result in a static field, which
 * setViewStatusBarHeight and getStatusBarHeightCompat read through.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils3 {
    private static final int DEFAULT_STATUS_BAR_DP = 36;
    /**
     * 0 means not yet measured. Once positive, the value is reused for the whole process, even
     * when a different Resources is passed in.
     */
    private static int cachedStatusBarHeight;

    public static void setLightStatusBar(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // ORs in the light-status flag (API 23) so status icons draw dark, and keeps any other
            // visibility flags. Below 23 this does nothing.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037131455L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the view exactly as tall as the status bar. A view without layout params, or an API
     * level below 19, is left unchanged.
     */
    public static void setViewStatusBarHeight(Context context, View view) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037131455L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window;
        long jCurrentTimeMillis = System.currentTimeMillis();
        // A null activity or window is ignored.
        if (activity != null && (window = activity.getWindow()) != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // This sets the whole visibility value, so flags set earlier, such as the
                // light-status flag, are cleared.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Color 0 is fully transparent, so content laid out under the bar shows through.
                window.setStatusBarColor(0);
            } else if (Build.VERSION.SDK_INT >= 19) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037131454L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * i is the bar color on API 23 and up. i2 is used on 21 and 22, and as the tint color on 19
     * and 20. z2 asks for dark icons, which only takes effect on 23 and up.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean z2, int i, int i2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Visibility is reset here before setLightStatusBar ORs the light flag back in. Doing
            // these steps in the other order would wipe out the flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(i);
                if (z2) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(i2);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Any failure of the tint manager is ignored; the translucent flag set just above
            // stays in place.
            try {
                StatusBarTintManager statusBarTintManager = new StatusBarTintManager(activity);
                statusBarTintManager.setStatusBarTintEnabled(true);
                statusBarTintManager.setStatusBarTintColor(i2);
            } catch (Exception unused) {
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037131455L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Null resources give the default height without caching it.
        if (resources == null) {
            int iDefaultStatusBarHeight = defaultStatusBarHeight();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1712037131454L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iDefaultStatusBarHeight;
        }
        // Reads the dimension id reflectively first, then falls back to the resource lookup and a fixed default
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object objNewInstance = cls.newInstance();
                // The reflected field's value is converted to text and parsed as the resource id
                // of the dimension.
                cachedStatusBarHeight = resources.getDimensionPixelSize(Integer.parseInt(cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(objNewInstance).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // readStatusBarHeightResource returns -1 when the identifier is not found, which moves on
        // to the next fallback.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = readStatusBarHeightResource(resources);
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = defaultStatusBarHeight();
        }
        int i = cachedStatusBarHeight;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1712037131454L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static void setStatusBarStyle(Activity activity, boolean z2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (activity == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1712037131454L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // z2 = false asks for dark icons. The 23+ color is 0 (transparent), and on 19 to 22 it is
        // 855638016, which is 0x33000000: black at alpha 51/255, about 20%. z2 = true gives light
        // icons and 0 at every level.
        boolean z3 = !z2;
        setStatusBarColor(activity, z3, 0, z3 ? 855638016 : 0);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1712037131454L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getIdentifier returns 0 when the name is not found, so the result is then -1.
     */
    private static int readStatusBarHeightResource(Resources resources) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037131454L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dimensionPixelSize;
    }

    /**
     * Passes 36 to DisplayUtils2.dp2px; the literal matches DEFAULT_STATUS_BAR_DP.
     */
    private static int defaultStatusBarHeight() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int iDp2px = DisplayUtils2.dp2px(36.0f);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037131454L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iDp2px;
    }

    public static void setFullScreenFlags(Window window) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Below API 19 the status bar is hidden. From 19 on, it stays visible and translucent,
        // with content drawn beneath it. Passing the same flag as both value and mask changes only
        // that one bit.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037131455L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeightCompat(Resources resources) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Returns 0 below API 19, where setViewStatusBarHeight also leaves views alone.
        int statusBarHeight = Build.VERSION.SDK_INT >= 19 ? getStatusBarHeight(resources) : 0;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037131454L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }
}
