/*
 * Gives status bar and window helpers as static methods, each forwarding its arguments unchanged
 * to one StatusBarUtils3 method and returning that method's result where there is one. The class
 * keeps no state, so these calls can be made in any order, and the actual window changes happen in
 * StatusBarUtils3.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {

    /**
     * Despite its name, this calls StatusBarUtils3.setLightStatusBar with only the activity.
     */
    public static void enterFullScreen(Activity activity){
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setLightStatusBar(activity);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1712037132044L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls StatusBarUtils3.setTransparentStatusBar, so leaving full screen here means setting a
     * transparent status bar.
     */
    public static void exitFullScreen(Activity activity){
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setTransparentStatusBar(activity);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1712037132044L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts on a Window directly, so it can also serve dialogs or other windows that have no
     * Activity.
     */
    public static void setWindowTransparent(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setFullScreenFlags(window);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1712037132044L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the isLight choice unchanged to StatusBarUtils3.setStatusBarStyle.
     */
    public static void setLightStatusBar(Activity activity, boolean isLight) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setStatusBarStyle(activity, isLight);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1712037132044L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the view to StatusBarUtils3.setViewStatusBarHeight, which changes the view itself.
     */
    public static void applyTopPadding(Context context, View rootView) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setViewStatusBarHeight(context, rootView);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1712037132044L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the result of StatusBarUtils3.getStatusBarHeight, while getStatusBarHeight below
     * uses getStatusBarHeightCompat, so the two methods can return different numbers.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height = StatusBarUtils3.getStatusBarHeight(resources);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1712037132044L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height = StatusBarUtils3.getStatusBarHeightCompat(resources);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1712037132044L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * The activity must not be null. The light flag, colour and alpha all go unchanged to
     * StatusBarUtils3.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isLight, int color, int alpha) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setStatusBarColor(activity, isLight, color, alpha);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1712037132044L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
