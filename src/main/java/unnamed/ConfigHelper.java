/*
 * Fetches the DebugModelManager singleton for the given context, calls clear() on it and returns
 * whatever clear() yields; the clock reads around the call only decide whether a duration line is
 * printed and do not change the result.
 */
package unnamed;

import android.content.Context;

/**
 * 配置工具类
 *
 */
public class ConfigHelper {

    public static DebugModelManager getConfigManager(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugModelManager clear = DebugModelManager.getInstance(context).clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return clear;
    }
}
