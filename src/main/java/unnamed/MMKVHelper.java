package unnamed;

import com.tencent.mmkv.MMKV;

public class MMKVHelper {
    /**
     * 获取MMKV实例
     *
     * @param name 实例名
     * @return MMKV存储实例
     */
    public static MMKV getKvStore(String name) {
        return MmkvHelper.getKv(name);
    }
}
