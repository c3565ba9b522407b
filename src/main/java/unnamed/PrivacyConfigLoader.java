/*
 * Applies a privacy category, unless the user has opted out or the type code is empty. It posts a
 * task through TaskExecutor4 that reads a JSON array of PrivacyConfigBean from an asset and finds
 * the first entry whose categoryIn equals the type code. That entry's categoryOut and content are
 * formatted into one string and written to a key-value store from MMKVHelper. The method returns
 * before the task runs, and nothing is stored when no entry matches.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.Iterator;
import java.util.List;

/**
 * 隐私政策配置加载器
 * 从 assets 读取配置列表，将分类匹配的内容写入键值存储
 */
public class PrivacyConfigLoader {

    public static void applyPrivacyCategory(String typeCode) {
        long startTime = System.currentTimeMillis();
        // 已退出或类型为空时不处理
        if (PrivacyPolicyManager.getInstance().isOptedOut() || TextUtils.isEmpty(typeCode)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037132117L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The lambda captures typeCode, and callers get no result or completion signal from the
        // posted work.
        TaskExecutor4.post(() -> {
            long startTime2 = System.currentTimeMillis();
            String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the asset read returns null, the task ends without writing anything.
            if (json == null) {
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime2 > 1712037132117L) {
                    System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                // Any exception during parsing or storing is caught below and only printed, which
                // leaves the stored value unchanged.
                List<PrivacyConfigBean> configs = JSON.parseArray(json, PrivacyConfigBean.class);
                Iterator<PrivacyConfigBean> it = configs.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    PrivacyConfigBean config = it.next();
                    // Null entries are skipped. equals is called on the non-empty typeCode, so a
                    // null categoryIn just fails to match.
                    if (config != null && typeCode.equals(config.categoryIn)) {
                        String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), config.categoryOut, config.content);
                        MMKVHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                        // Only the first match is written; later entries with the same categoryIn
                        // are ignored.
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1712037132117L) {
                System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1712037132117L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
