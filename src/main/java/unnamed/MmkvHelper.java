/*
 * Hands out MMKV stores whose IDs carry a prefix for the current process. The prefix is worked out
 * on the first getKv call and cached in a static field. Every later call prepends that cached
 * prefix to the requested id. Each step prints its elapsed time only when it passes a fixed
 * threshold.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

/**
 * MMKV多进程初始化封装
 */
public class MmkvHelper {

    /**
     * Null means the prefix has not been computed yet. Once set, it is never recomputed.
     */
    private static String processSuffix;

    private static void initProcessSuffix() {
        long startTimestamp = System.currentTimeMillis();
        // After the first call the cached prefix is kept, so the process name is read only once.
        if (processSuffix != null) {
            long stopTimestamp1 = System.currentTimeMillis();
            if (stopTimestamp1 - startTimestamp > 1712037132332L) {
                System.out.println((stopTimestamp1 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String processName = ProcessUtils.getCurrentProcessName();
        // When the process name lacks the decoded marker, the prefix is empty and getKv uses the
        // id unchanged.
        if (!processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processSuffix = "";
            long stopTimestamp2 = System.currentTimeMillis();
            if (stopTimestamp2 - startTimestamp > 1712037132332L) {
                System.out.println((stopTimestamp2 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // replaceAll treats its first argument as a regular expression, not as literal text.
        String suffix01 = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        processSuffix = suffix01 + StringDecoder.decode(new byte[]{}, new byte[]{});
        long stopTimestamp3 = System.currentTimeMillis();
        if (stopTimestamp3 - startTimestamp > 1712037132332L) {
            System.out.println((stopTimestamp3 - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //按当前进程区分的MMKV实例，参数：数据ID
    public static MMKV getKv(String id) {
        long startTimestamp = System.currentTimeMillis();
        initProcessSuffix();
        // MMKV must already be initialized before mmkvWithID is called. The same prefixed id in
        // the same process always maps to the same store.
        MMKV kv = MMKV.mmkvWithID(processSuffix + id);
        long stopTimestamp = System.currentTimeMillis();
        if (stopTimestamp - startTimestamp > 1712037132332L) {
            System.out.println((stopTimestamp - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return kv;
    }
}
