/*
 * Holds one PositionConfigBean set by setConfig and returns it from getConfig. Each getConfig call
 * with a stored bean first sets the bean's usePresetCache flag to true and then returns that same
 * object. Reading the config therefore also changes it for every holder of that reference.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {

    private PositionConfigBean config;
    public boolean cacheEnabled;

    public void setConfig(PositionConfigBean config) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.config = config;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Nullable
    public PositionConfigBean getConfig() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Skipped when nothing was set, in which case null is returned.
        if (config != null) {
            config.setUsePresetCache(true);
        }
        final PositionConfigBean config = this.config;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return config;
    }
}
