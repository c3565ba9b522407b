/*
 * Controls an activity window's status bar: its color or translucency, dark-icon light mode,
 * cutout layout and height. setStatusBarColor picks between the translucent-status flag and a
 * colored system bar by SDK level and DeviceChecks results. Light mode has three routes, a
 * reflected window method, a reflected layout-params field and system UI visibility flags;
 * enableImmersiveMode stores the first that works in immersiveMode, which applyImmersiveMode and
 * isImmersiveModeEnabled reuse. Height and a system UI flag are resolved once into static fields.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    private static final int DEFAULT_DP_SIZE = 25;
    /**
     * Which light-mode route enableImmersiveMode last found working; MODE_NONE means none has been
     * chosen yet.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_REFLECTION = 1;
    private static final int MODE_LAYOUT_FLAGS = 2;
    private static final int MODE_VISIBILITY = 3;

    /**
     * -1 means unset; once set, initStatusBarHeight's fallback height is statusBarAlpha times 25,
     * rounded, instead of 25 dp.
     */
    public static float statusBarAlpha = -1.0f;
    public static float navigationBarAlpha = -1.0f;
    private static int statusBarHeight = -1;
    /**
     * Stays null until getSystemUiFlag resolves a field, so a failed lookup is retried on every
     * call.
     */
    private static Integer systemUiFlag = null;
    private static int immersiveMode = MODE_NONE;

    /**
     * Replaces the decor view's visibility with the light-status flag, or LAYOUT_STABLE when
     * turning off, keeping any fullscreen, hide-navigation and immersive bits already set; it
     * always returns true.
     */
    @TargetApi(23)
    private static boolean setLightStatusBarFlags(Window window, boolean z) {
        window.getDecorView().setSystemUiVisibility(buildVisibilityFlags(window, z ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        if (DeviceChecks.supportsExtraFlagLightMode()) {
            setLightStatusBarReflect(window, z);
        }
        return true;
    }

    public static Integer getSystemUiFlag(Context context) {
       if (systemUiFlag != null) {
           return systemUiFlag;
       }

       String flag = null;
       String[] libraries = context.getPackageManager().getSystemSharedLibraryNames();
       // There is no break, so if several libraries match, the later one in the array picks the
       // field name.
       for (String lib : libraries) {
           if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lib)) {
               flag = StringDecoder.decode(new byte[]{}, new byte[]{});
           } else if (lib.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               flag = StringDecoder.decode(new byte[]{}, new byte[]{});
           }
       }
       if (flag != null) {
           try {
               // The field must be a public static int on View; anything else leaves the cache
               // null, with errors swallowed.
               Field field = View.class.getField(flag);
               if (field != null && field.getType() == Integer.TYPE) {
                   systemUiFlag = field.getInt(null);
               }
           } catch (Exception e) {
           }
       }
       return systemUiFlag;
    }

    /**
     * Root window insets, needed to detect a cutout, exist only once the decor view is attached,
     * so an unattached view defers the work to a one-shot attach listener.
     */
    @TargetApi(28)
    private static void ensureCutoutMode(final Window window) {
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        if (ViewCompat.isAttachedToWindow(decorView)) {
            setShortEdgesCutout(window, decorView);
        } else {
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    view.removeOnAttachStateChangeListener(this);
                    StatusBarUtils.applyShortEdgesCutout(window, view);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
        }
    }

    /**
     * Cached statically after the first call, so a later call with another context returns the
     * same value.
     */
    public static int getStatusBarHeight(Context context) {
       if (statusBarHeight == -1) {
           initStatusBarHeight(context);
       }
       return statusBarHeight;
    }

    /**
     * Adds i2 to i only when every bit of i2 is already set on the decor view; e.g. i 0x2000 with
     * LAYOUT_FULLSCREEN (0x400) already on gives 0x2400.
     */
    public static int withFlagIfSet(Window window, int i, int i2) {
        return (window.getDecorView().getSystemUiVisibility() & i2) == i2 ? i | i2 : i;
    }

    @TargetApi(19)
    public static void setStatusBarColor(Window window, @ColorInt int i) {
       if (!isTranslucentSupported()) {
           return;
       }
       if (NavBarHelper.supportsDisplayCutout()) {
           ensureCutoutMode(window);
       }
       // Devices needing the translucent flag, always or only below API 23, get
       // FLAG_TRANSLUCENT_STATUS and the color argument is not used.
       if (DeviceChecks.requiresTranslucentFlag() || (DeviceChecks.requiresTranslucentFlagBeforeM() && Build.VERSION.SDK_INT < 23)) {
           window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
       } else if (Build.VERSION.SDK_INT >= 21) {
           // Lays content under the bar; this overwrites every other visibility bit, including a
           // light-status flag.
           window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
           // Below API 23 or off a legacy ROM the bar takes color i; on API 23+ with isLegacyRom
           // true it becomes fully transparent (0).
           if (Build.VERSION.SDK_INT < 23 || !isLegacyRom()) {
               window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
               window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
               window.setStatusBarColor(i);
               return;
           }
           window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
           window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           window.setStatusBarColor(0);
       }
    }

    /**
     * Reads a static int from a class named by StringDecoder and calls a two-int method on the
     * window's runtime class, passing (flag, flag) to turn on and (0, flag) to turn off. A null
     * window or any reflection failure returns false.
     */
    public static boolean setLightStatusBarReflect(Window window, boolean z) {
        if (window != null) {
            Class<?> context = window.getClass();
            try {
                Class<?> context2 = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int i = context2.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(context2);
                Method method = context.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE);
                if (z) {
                    method.invoke(window, Integer.valueOf(i), Integer.valueOf(i));
                    return true;
                }
                method.invoke(window, 0, Integer.valueOf(i));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Color changes need API 19, or API 26 on devices DeviceChecks says need Oreo for
     * translucency.
     */
    private static boolean isTranslucentSupported() {
        return Build.VERSION.SDK_INT >= 19 && (!DeviceChecks.requiresOreoForTranslucent() || Build.VERSION.SDK_INT >= 26);
    }

    private static void initStatusBarHeight(Context context) {
       Field field;
       Object obj = null;
       Class<?> context2 = null;
       try {
           context2 = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
           obj = context2.newInstance();
           field = null;
           // Some devices try an alternate field first; if it is absent the error is logged and
           // the default field is used.
           if (DeviceChecks.hasAlternateStatusBarDimen()) {
               try {
                   Field field2 = context2.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                   field = field2;
               } catch (Throwable th) {
                  th.printStackTrace();
               }
           }
           if (field == null) {
               field = context2.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
       } catch (Throwable th2) {
           Throwable th3 = th2;
           field = null;
           th3.printStackTrace();
       }
       if (field != null && obj != null) {
          try {
              // The field holds a resource id, read through its string form and resolved to a
              // pixel size.
              int parseInt = Integer.parseInt(field.get(obj).toString());
              statusBarHeight = context.getResources().getDimensionPixelSize(parseInt);
          } catch (Throwable th4) {
              th4.printStackTrace();
          }
       }
       // On devices flagged by ignoresStatusBarHeight, a height above DisplayUtils' scaled 25 dp
       // becomes 0; elsewhere a missing or non-positive height falls back.
       if (DeviceChecks.ignoresStatusBarHeight(context) && statusBarHeight > DisplayUtils.dpToPxScaled(context, 25)) {
           statusBarHeight = 0;
       } else if (statusBarHeight <= 0) {
           if (statusBarAlpha == -1.0f) {
               statusBarHeight = DisplayUtils.dpToPxScaled(context, 25);
           } else {
               // E.g. statusBarAlpha 3.0 gives (int)(3.0 * 25 + 0.5) = 75.
               statusBarHeight = (int) ((statusBarAlpha * 25) + 0.5f);
           }
       }
    }

    public static void setActivityStatusBarColor(Activity activity, @ColorInt int i) {
        setStatusBarColor(activity.getWindow(), i);
    }

    /**
     * Replays the recorded route, always turning light mode on; MODE_NONE or an unknown code
     * returns false.
     */
    private static boolean applyImmersiveMode(Activity activity, int i) {
        if (i == MODE_REFLECTION) {
            return setLightStatusBarReflect(activity.getWindow(), true);
        }
        if (i == MODE_LAYOUT_FLAGS) {
            return setLayoutFlagStatusBar(activity.getWindow(), true);
        }
        if (i == MODE_VISIBILITY) {
            return setLightStatusBarFlags(activity.getWindow(), true);
        }
        return false;
    }

    public static void setTranslucentStatusBar(Activity activity) {
        setSemiTransparentStatusBar(activity.getWindow());
    }

    public static void applyShortEdgesCutout(Window window, View view) {
        setShortEdgesCutout(window, view);
    }

    /**
     * Runs the visibility-flag route first, then reads a static int bit from one declared
     * LayoutParams field and sets or clears it in a second, instance field of the window's
     * attributes before writing them back. Missing or inaccessible fields return false, with the
     * visibility flags already changed.
     */
    public static boolean setLayoutFlagStatusBar(Window window, boolean z) {
       if (window == null) {
           return false;
       }
       setLightStatusBarFlags(window, z);
       try {
           WindowManager.LayoutParams attrs = window.getAttributes();
           Field systemVisibilityField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
           Field layoutFlagsField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
           systemVisibilityField.setAccessible(true);
           layoutFlagsField.setAccessible(true);
           int systemUiVisibility = systemVisibilityField.getInt(null);
           int layoutFlags = layoutFlagsField.getInt(attrs);
           if (z) {
               // E.g. bit 0x10 on current flags 0x01 gives 0x11; clearing it gives 0x01 again.
               layoutFlags |= systemUiVisibility;
           } else {
               layoutFlags &= ~systemUiVisibility;
           }
           layoutFlagsField.setInt(attrs, layoutFlags);
           window.setAttributes(attrs);
           return true;
       } catch (Exception e) {
           return false;
       }
    }

    public static void setNavigationBarAlpha(float f) {
        navigationBarAlpha = f;
    }

    public static boolean isLegacyRom() {
        return !DeviceChecks.isTransparentStatusBarUnsupported() && !DeviceChecks.isLightStatusBarUnsupported();
    }

    /**
     * Tries the reflected window method (only if checkImmersiveSupport passes), then layout-params
     * flags, then visibility flags on API 23+, and records the first that succeeds so later calls
     * go straight to applyImmersiveMode. Below API 19, or when all fail, it returns false with
     * nothing recorded.
     */
    public static boolean enableImmersiveMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (DeviceChecks.isLightStatusBarUnsupported()) {
            return false;
        }
        if (immersiveMode != MODE_NONE) {
            return applyImmersiveMode(activity, immersiveMode);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            if (!checkImmersiveSupport() || !setLightStatusBarReflect(activity.getWindow(), true)) {
                if (!setLayoutFlagStatusBar(activity.getWindow(), true)) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        setLightStatusBarFlags(activity.getWindow(), true);
                        immersiveMode = MODE_VISIBILITY;
                        return true;
                    }
                    return false;
                }
                immersiveMode = MODE_LAYOUT_FLAGS;
                return true;
            }
            immersiveMode = MODE_REFLECTION;
            return true;
        }
        return false;
    }

    public static void setStatusBarAlpha(float f) {
        statusBarAlpha = f;
    }

    /**
     * Allows the reflected window route below API 23 on extra-flag devices, or on any device
     * matching the brand, manufacturer, model or version checks.
     */
    private static boolean checkImmersiveSupport() {
        return (DeviceChecks.supportsExtraFlagLightMode() && Build.VERSION.SDK_INT < 23) || DeviceChecks.matchesExtraFlagBrand() || DeviceChecks.matchesExtraFlagManufacturer() || DeviceChecks.matchesExtraFlagModel() || DeviceChecks.matchesExtraFlagVersion();
    }

    /**
     * 1073741824 is 0x40000000: black with alpha 0x40, 64 of 255, about 25% opacity.
     */
    public static void setSemiTransparentStatusBar(Window window) {
        setStatusBarColor(window, 1073741824);
    }

    /**
     * Only a display that reports a cutout gets SHORT_EDGES mode, letting content extend into the
     * cutout on the short edges.
     */
    @TargetApi(28)
    private static void setShortEdgesCutout(Window window, View view) {
        if (view.getRootWindowInsets() == null || view.getRootWindowInsets().getDisplayCutout() == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }

    /**
     * Any exception, such as from a null activity, is logged and treated as not fullscreen.
     */
    public static boolean isFullScreen(Activity activity) {
        try {
            return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the current layout-fullscreen, fullscreen, hide-navigation, immersive-sticky and
     * layout-hide-navigation bits onto i so a light-mode change keeps them.
     */
    @TargetApi(23)
    private static int buildVisibilityFlags(Window window, int i) {
        return withFlagIfSet(window, withFlagIfSet(window, withFlagIfSet(window, withFlagIfSet(window, withFlagIfSet(window, withFlagIfSet(window, i, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN), View.SYSTEM_UI_FLAG_FULLSCREEN), View.SYSTEM_UI_FLAG_HIDE_NAVIGATION), View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY), View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN), View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Turns light mode off through the recorded route and returns whether that worked; with
     * MODE_NONE it returns true without touching the window.
     */
    public static boolean isImmersiveModeEnabled(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (immersiveMode == MODE_NONE) {
            return true;
        }
        if (immersiveMode == MODE_REFLECTION) {
            return setLightStatusBarReflect(activity.getWindow(), false);
        }
        if (immersiveMode == MODE_LAYOUT_FLAGS) {
            return setLayoutFlagStatusBar(activity.getWindow(), false);
        }
        if (immersiveMode == MODE_VISIBILITY) {
            return setLightStatusBarFlags(activity.getWindow(), false);
        }
        return true;
    }
}
