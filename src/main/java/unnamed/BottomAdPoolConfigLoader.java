/*
 * Parses one fixed JSON string into a BottomAdPoolConfig, passes it to the callback, and times the
 * work.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部填充广告物料池配置文件加载器
 */
public class BottomAdPoolConfigLoader {
    /**
     * Decrypted once per instance, at construction; every loadConfig call parses this same string.
     */
    private final String configJson = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public void loadConfig(LoadCallback<BottomAdPoolConfig> callback) {
        long now = System.currentTimeMillis();
        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // With a null callback, the config is still parsed but then dropped.
        if (callback != null) {
            callback.onSuccess(bottomAdPoolConfig);
        }
        long consume = System.currentTimeMillis() - now;
        // Elapsed milliseconds are printed only when they exceed this constant.
        if (consume > 1712037131975L) {
            System.out.println(consume + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
