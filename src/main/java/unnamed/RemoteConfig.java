/*
 * Singleton that holds a millisecond timeout and an integer switch, both backed by a named MMKV
 * store. handleResponse parses a JSON array of unit configs to set the timeout, then caches the
 * raw text on TaskExecutor. getIntervalMs reloads from that cache while no timeout is set, else
 * returns 12000 ms. The switch is read lazily from the store and written through on set.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 远程配置中心。
 *
 * <p>负责缓存和解析单元配置，提供超时时间、开关位等运行时参数。</p>
 */
public class RemoteConfig {
    private static final int DEFAULT_INTERVAL_MS;

    private static final String configKey;
    private static final String cacheKey;
    private static final String switchKey;
    public final String textKey = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * -1 marks that no matching config has been applied yet; getIntervalMs uses it to decide
     * whether to reparse the cache.
     */
    private int intervalMs = -1;
    // null means the stored value has not been loaded yet
    private Integer switchValue = null;
    private final MMKV storage = MmkvProvider.getDefault().mmkvWithId(
            StringDecoder.decode(new byte[0], new byte[0]));

    static {
        configKey = StringDecoder.decode(new byte[0], new byte[0]);

        cacheKey = StringDecoder.decode(new byte[0], new byte[0]);

        switchKey = StringDecoder.decode(new byte[0], new byte[0]);

        DEFAULT_INTERVAL_MS = 12000;
    }

    /**
     * Each config takes the first valid user group and writes its timeout, so the last matching
     * config in the list wins; with no valid group, intervalMs stays unchanged.
     */
    private void applyConfigList(List<DualAdLoader.UnitConfig> configs) {
        for (DualAdLoader.UnitConfig config : configs) {
            for (String id : config.getUserGroups()) {
                if (ConfigUtils.isValid(id)) {
                    // Timeout is in seconds, e.g. 5 becomes 5000 ms.
                    this.intervalMs = config.timeout * 1000;
                    break;
                }
            }
        }
    }

    public static RemoteConfig getInstance() {
        return RemoteConfig.InstanceHolder.getInstance();
    }

    private void cacheResponse(String response) {
        try {
            this.storage.encode(cacheKey, response);
        } catch (Exception ignored) {
        }
    }

    /**
     * Null or empty input returns without caching; unparseable input is still cached, since the
     * cache step runs after the try block.
     */
    public void handleResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            List<DualAdLoader.UnitConfig> parsed = JSON.parseArray(response, DualAdLoader.UnitConfig.class);
            if (parsed != null) {
                applyConfigList(parsed);
            }
        } catch (Exception ignored) {
        }
        TaskExecutor.getInstance().execute(() -> {
            cacheResponse(response);
        });
    }

    public void setSwitchValue(int value) {
        this.switchValue = value;
        this.storage.encode(switchKey, value);
    }

    public int getSwitchValue() {
        if (this.switchValue == null) {
            // Defaults to -1 when nothing was ever stored.
            this.switchValue = this.storage.decodeInt(switchKey, -1);
        }
        return this.switchValue;
    }

    public int getIntervalMs() {
        // The cache is only read while still -1, so once a matching entry is applied later calls
        // skip it; if the cache has no match it is reparsed on every call.
        if (this.intervalMs == -1) {
            String raw = this.storage.decodeString(cacheKey, "");
            if (!TextUtils.isEmpty(raw)) {
                try {
                    List<DualAdLoader.UnitConfig> parsed = JSON.parseArray(raw, DualAdLoader.UnitConfig.class);
                    if (parsed != null) {
                        applyConfigList(parsed);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (this.intervalMs == -1) {
            StringDecoder.decode(new byte[0], new byte[0]);
            return DEFAULT_INTERVAL_MS;
        }
        String prefix = StringDecoder.decode(new byte[0], new byte[0]);
        String suffix = StringDecoder.decode(new byte[0], new byte[0]);
        String message = prefix + this.intervalMs + suffix;

        return this.intervalMs;
    }

    private RemoteConfig() {}

    /**
     * The instance is created once, by class initialization on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final RemoteConfig instance = new RemoteConfig();

        private InstanceHolder() {
        }

        public static RemoteConfig getInstance() {
            return instance;
        }
    }
}
