package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

/**
 * Forwards calls by reflection to classes and methods whose names are decoded at runtime.
 */
public class SdkBridge {

    public static void initWithApplication(Application app) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> invoker = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceGetter = invoker.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceGetter.setAccessible(true);
            Object invokerInstance = instanceGetter.invoke(null);
            Method applicationMethod = invoker.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Application.class);
            applicationMethod.setAccessible(true);
            applicationMethod.invoke(invokerInstance, app);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132049L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void launchWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> invoker = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Object invokerInstance = invoker.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method activityMethod = invoker.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            activityMethod.setAccessible(true);
            activityMethod.invoke(invokerInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132049L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] logConfigs = null;
        try {
            Class<?> invoker = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method logConfigMethod = invoker.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logConfigMethod.setAccessible(true);
            Object ret = logConfigMethod.invoke(null);
            logConfigs = (LogConfigE[]) ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132049L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    public static String getConfigString() {
        long startTime = System.currentTimeMillis();
        String configString = invokeStringMethod(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132049L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configString;
    }

    public static int getConfigInt() {
        long startTime = System.currentTimeMillis();
        int configInt = -1;
        try {
            String configIntString = invokeStringMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (configIntString != null) {
                configInt = Integer.parseInt(configIntString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132049L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configInt;
    }

    private static String invokeStringMethod(String tag, String defValue) {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            Class<?> invoker = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method instanceGetter = invoker.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Object invokerInstance = instanceGetter.invoke(null);

            Method method = invoker.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            Object ret = method.invoke(invokerInstance, tag, defValue);
            result = (String) ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132049L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
