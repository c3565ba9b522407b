/*
 * Keeps one bid record per integer slot key in memory and mirrors the whole map into MMKV as a
 * single JSON string. The singleton is built on the first getInstance call, which opens the store
 * and reloads the saved map before any caller can see it. recordBid inserts or replaces a slot's
 * record, buildReport turns a live record into string fields, and markShown flags it. Each change
 * triggers a background save of the entire map. Records older than 24 hours are treated as absent.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价记录缓存，按 id 保存并持久化到 MMKV
 */
public class BidRecordCache {
    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String KEY_RECORDS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * MMKV instance opened once in the constructor; every save overwrites the same KEY_RECORDS
     * entry.
     */
    private final MMKV store;
    /**
     * Concurrent sorted map, so caller threads and the background save can use it at the same
     * time. It rejects null keys and values. Iteration during a save is weakly consistent, so a
     * write racing a save may be missed, but that write schedules its own save.
     */
    private final Map<Integer, BidRecordBean> records = new ConcurrentSkipListMap<>();

    /**
     * True when AdLoaderFactory8 returns a plugin for the decoded name, false when it returns
     * null.
     */
    private boolean hasConfig() {
        long l = System.currentTimeMillis();
        boolean flag = AdLoaderFactory8.createPlugin(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        l = System.currentTimeMillis() - l;
        if (l > 1712037132033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    private void loadRecords() {
        long l = System.currentTimeMillis();
        // A missing key yields the empty default, which skips parsing, so a fresh store starts
        // with an empty map.
        String str = store.decodeString(KEY_RECORDS, "");
        if (!TextUtils.isEmpty(str)) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            Map<Integer, BidRecordBean> map = JSON.parseObject(str, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            // putAll only adds, so this relies on running from the constructor while records is
            // still empty.
            if (map != null && !map.isEmpty()) {
                records.putAll(map);
            }
        }
        l = System.currentTimeMillis() - l;
        if (l > 1712037132033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isExpired(BidRecordBean paramBidRecordBean) {
        long l = System.currentTimeMillis();
        // 86400000 ms is 24 hours: a record requested at now minus 90,000,000 ms is expired, and
        // one at now minus 3,600,000 ms is not.
        boolean flag = System.currentTimeMillis() - paramBidRecordBean.requestTime > 86400000L;
        l = System.currentTimeMillis() - l;
        if (l > 1712037132033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Loading here means the saved map is already in memory when the holder publishes the
     * instance.
     */
    private BidRecordCache() {
        store = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadRecords();
    }

    public static BidRecordCache getInstance() {
        long l = System.currentTimeMillis();
        BidRecordCache bidRecordCache = SingletonHolder.getInstance();
        l = System.currentTimeMillis() - l;
        if (l > 1712037132033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRecordCache;
    }

    public void recordBid(
            boolean paramBoolean,
            final String paramString1,
            final String paramString2,
            String paramString3,
            String paramString4,
            int paramInt, double paramDouble, String paramString5, boolean paramBoolean2, final long requestTime) {
        long l = System.currentTimeMillis();
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramDouble + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramBoolean + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramBoolean2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // Calls with a null paramString2 or paramString4 are ignored without touching the map or
        // the store.
        if (paramString2 != null) {
            if (paramString4 == null) {
                l = System.currentTimeMillis() - l;
                if (l > 1712037132033L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            BidRecordBean bidRecordBean = records.get(Integer.valueOf(paramInt));
            if (bidRecordBean != null && Logger5.isEnabled()) {
                Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + com.alibaba.fastjson.JSON.toJSONString(bidRecordBean));
            }
            // Replaces the slot's record when none exists, it has expired, it belongs to another
            // sessionId, or its ecpm is lower. An equal or higher stored ecpm within the same
            // session is kept. Example: with 1.5 stored, a new 2.0 replaces it and a new 1.2 does
            // nothing. paramString1 is dereferenced here, so it must be non-null whenever a live
            // record exists.
            if (bidRecordBean == null || isExpired(bidRecordBean) || !paramString1.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < paramDouble) {
                records.put(Integer.valueOf(paramInt), new BidRecordBean(paramString1, paramString2, paramString3, paramString4, paramInt, paramDouble, paramString5, paramBoolean2, requestTime));
                saveRecordsAsync();
            }
            l = System.currentTimeMillis() - l;
            if (l > 1712037132033L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        l = System.currentTimeMillis() - l;
        if (l > 1712037132033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveRecordsAsync() {
        long l = System.currentTimeMillis();
        // Runs the full serialization on TaskExecutor3, so callers never wait on JSON encoding or
        // the MMKV write.
        TaskExecutor3.execute(() -> saveRecords());
        l = System.currentTimeMillis() - l;
        if (l > 1712037132033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveRecords() {
        long l = System.currentTimeMillis();
        // Writes the whole map, not just the changed slot, so each save holds the complete current
        // state.
        String str = com.alibaba.fastjson.JSON.toJSONString(records);
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        store.encode(KEY_RECORDS, str);
        l = System.currentTimeMillis() - l;
        if (l > 1712037132033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ArrayMap<String, String> buildReport(int paramInt, boolean paramBoolean) {
        long l = System.currentTimeMillis();
        BidRecordBean bidRecordBean = records.get(Integer.valueOf(paramInt));
        if (bidRecordBean != null) {
            // An expired record is dropped and the removal persisted, so the caller gets null just
            // as if no record existed.
            if (isExpired(bidRecordBean)) {
                records.remove(Integer.valueOf(paramInt));
                saveRecordsAsync();
                l = System.currentTimeMillis() - l;
                if (l > 1712037132033L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            // sourceType selects one of four fixed values for the same field, and the else branch
            // covers any other type.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Adds the configured bid ratio to ecpm, scales by 100 and truncates: ecpm 1.234 with
            // ratio 0.5 gives 173.4, sent as 173.
            arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf((int) ((bidRecordBean.ecpm + AdConfigManager2.getInstance().getBidRatio().doubleValue()) * 100.0D)));
            // These two fields carry paramBoolean and the stored isShowed flag, each as one of two
            // fixed strings.
            arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramBoolean ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1712037132033L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayMap;
        }
        l = System.currentTimeMillis() - l;
        if (l > 1712037132033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void markShown(final String sessionId, final String sourceSessionId, int paramInt) {
        long l = System.currentTimeMillis();
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        BidRecordBean bidRecordBean = records.get(Integer.valueOf(paramInt));
        // Only a matching sourceSessionId marks the record, so a show from an older request for
        // the same slot is ignored; sessionId is only logged.
        if (bidRecordBean != null && sourceSessionId != null && sourceSessionId.equals(bidRecordBean.sourceSessionId)) {
            // The bean is changed in place, so later buildReport calls see the flag at once, even
            // before the async save finishes.
            bidRecordBean.isShowed = true;
            saveRecordsAsync();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1712037132033L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Class initialization runs construction once, lazily and thread-safely, on the first
     * getInstance call.
     */
    public static final class SingletonHolder {
        private static final BidRecordCache INSTANCE;

        static {
            INSTANCE = new BidRecordCache();
        }

        public static BidRecordCache getInstance() {
            long l = System.currentTimeMillis();
            BidRecordCache bidRecordCache = INSTANCE;
            l = System.currentTimeMillis() - l;
            if (l > 1712037132033L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidRecordCache;
        }

        private SingletonHolder() {

        }
    }
}
