/*
 * Singleton around MMKV. init must run first to set up the library with the app context. getMmkv
 * opens a store through MmkvHelper and records its ID, and clearAll wipes every recorded store and
 * then the default one. getInstance and getDefault return the same object, and mmkvWithId is an
 * alias for getMmkv.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * MMKV 存储入口：初始化后按数据ID取得（按进程区分的）MMKV实例，见 MmkvHelper
 */
public class MmkvProvider {

    private static final MmkvProvider INSTANCE = new MmkvProvider();

    /**
     * An insertion-ordered set of opened IDs, guarded by synchronizing on itself; a repeated ID is
     * kept once.
     */
    private final Set<String> openedIds = new LinkedHashSet<>();

    public static MmkvProvider getInstance() {
        return INSTANCE;
    }

    public static MmkvProvider getDefault() {
        return INSTANCE;
    }

    public void init() {
        MMKV.initialize(Utils.getApp());
    }

    public MMKV getMmkv(String id) {
        synchronized (openedIds) {
            openedIds.add(id);
        }
        return MmkvHelper.getKv(id);
    }

    public MMKV mmkvWithId(String id) {
        return getMmkv(id);
    }

    /** 清除已打开的各个实例与默认实例中的数据 */
    public void clearAll() {
        synchronized (openedIds) {
            for (String id : openedIds) {
                MmkvHelper.getKv(id).clearAll();
            }
        }
        MMKV.defaultMMKV().clearAll();
    }
}
