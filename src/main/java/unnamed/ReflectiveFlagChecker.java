/*
 * Reads a boolean flag by reflection: it loads a class by a decoded name, calls a decoded static
 * method to get an instance, then calls a second decoded method on that instance; any failure
 * gives false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFlagChecker {
    /** Reads a boolean through a static accessor and an instance method found by reflection. */
    public static boolean isEnabled() {
        try {
            // Below API 21 the result is false without any reflection.
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }

            Class<?> targetClass =
                    Class.forName(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));

            // getDeclaredMethod throws rather than returning null when no such method exists, so a
            // missing method ends in the catch block.
            Method instanceGetter =
                    targetClass.getDeclaredMethod(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
            if (instanceGetter == null) {
                return false;
            }

            // Static call, the result is the receiver for the second call
            Object instance = instanceGetter.invoke(null);
            if (instance == null) {
                return false;
            }

            Method flagGetter =
                    targetClass.getDeclaredMethod(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
            if (flagGetter == null) {
                return false;
            }

            Object result = flagGetter.invoke(instance);
            // A null or non-Boolean result falls through to false.
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Throwable throwable) {
            // Every throwable is swallowed; its stack trace prints only when DebugConfig is
            // enabled.
            if (DebugConfig.isEnabled()) {
                throwable.printStackTrace();
            }
        }
        return false;
    }
}
