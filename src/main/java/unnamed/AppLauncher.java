/*
 * Reacts to context lifecycle callbacks by passing the context to AppReporter, and has a private
 * helper that starts an activity class in a new task. Each method times its own work and prints
 * the elapsed milliseconds with a decoded suffix only when that duration exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AppLauncher extends ApplicationHolder implements ContextLifecycleCallback {

    /**
     * Reuses the caller's intent when one is given, so its extras are kept. setClass overwrites
     * any component it already named, and setFlags replaces all of its earlier flags with
     * FLAG_ACTIVITY_NEW_TASK, which a non-activity context needs to start an activity.
     */
    private void launchActivity(Context context, Class<?> cls, Intent intent) {
        long startTime = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, intent);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131619L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onContextCreated(Context context) {
        long startTime = System.currentTimeMillis();
        // On creation the context goes to the prefixed report; on destruction, below, it goes to
        // the custom-id report instead.
        AppReporter.reportWithPrefix(context);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131619L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onContextDestroyed(Context context) {
        long startTime = System.currentTimeMillis();
        AppReporter.reportWithCustomId(context);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131619L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
