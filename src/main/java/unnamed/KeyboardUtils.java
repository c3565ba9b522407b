/*
 * Estimates the soft keyboard height by comparing the decor view's bottom with the bottom of the
 * window's visible display frame. The gap is treated as system bars while it stays within the
 * status bar plus navigation bar height, and that gap becomes a static baseline. A larger gap,
 * minus the baseline, is reported as the keyboard height. Listeners are attached as global-layout
 * observers on the content view and stored under a view tag, so they can be looked up and removed
 * later.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class KeyboardUtils {

    private static final int TAG_KEY = -8;
    /**
     * Baseline bar gap recorded the last time no keyboard was detected. It is static, so every
     * window measured shares it.
     */
    private static int lastKeyboardHeight;
    private static int cachedMaxHeight = 0;

    private KeyboardUtils() {
        // Throws so that this static-only utility cannot be instantiated, even through reflection.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public interface SoftInputListener {
        void onSoftInputChanged(int height);
    }

    public static int computeKeyboardHeight(@NonNull Window window) {
        View decorView = window.getDecorView();
        Rect tempRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(tempRect);
        cachedMaxHeight = Math.max(decorView.getBottom(), tempRect.bottom);
        int maxHeight = cachedMaxHeight;
        int bottom = tempRect.bottom;
        // Worked example: decor bottom 2400, visible bottom 2280 and bars 80 + 120 give a gap of
        // 120, which is at most 200. That counts as no keyboard, so the baseline becomes 120 and 0
        // is returned. If the visible bottom later drops to 1380, the gap of 1020 exceeds 200, and
        // 1020 − 120 = 900 is returned.
        if (maxHeight - bottom <= getNavigationBarHeight() + getStatusBarHeight()) {
            // 键盘没弹出，保存系统状态栏和导航栏的高度
            lastKeyboardHeight = maxHeight - bottom;
            return 0;
        }
        return maxHeight - bottom - lastKeyboardHeight;
    }

    public static boolean isKeyboardVisible(@NonNull Activity activity) {
        return computeKeyboardHeight(activity.getWindow()) > 0;
    }

    public static void addActivityKeyboardListener(@NonNull Activity activity, @NonNull SoftInputListener listener) {
        addKeyboardListener(activity.getWindow(), listener);
    }

    public static void addKeyboardListener(@NonNull Window window, @NonNull SoftInputListener listener) {
        // The no-limits layout flag is cleared before the first measurement, so the window is laid
        // out within the screen bounds while it is measured.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last reported height. The
        // listener fires only when the height changes, not on every layout pass.
        final int[] lastSoftInputHeight = {computeKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int currentSoftInputHeight = computeKeyboardHeight(window);
                if (lastSoftInputHeight[0] != currentSoftInputHeight) {
                    listener.onSoftInputChanged(currentSoftInputHeight);
                    lastSoftInputHeight[0] = currentSoftInputHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // The listener is stored under TAG_KEY so that removeKeyboardListener can find it later. A
        // second add replaces the tag but leaves the earlier observer registered.
        contentView.setTag(TAG_KEY, onGlobalLayoutListener);
    }

    public static void removeKeyboardListener(@NonNull Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object object = contentView.getTag(TAG_KEY);
        // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean), so older devices skip
        // the removal.
        if (object instanceof ViewTreeObserver.OnGlobalLayoutListener
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(
                    (ViewTreeObserver.OnGlobalLayoutListener) object);
        }
    }

    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int statusResourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resources.getDimensionPixelSize(statusResourceId);
    }

    private static int getNavigationBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int navBarResourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists, and in that case the navigation
        // bar height counts as 0.
        if (navBarResourceId != 0) {
            return resources.getDimensionPixelSize(navBarResourceId);
        }
        return 0;
    }
}
