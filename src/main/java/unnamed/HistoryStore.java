/*
 * Keeps a newest-first history list stored as one JSON string in an MMKV store. add hands the work
 * to TaskExecutor, where addEntry reads the whole list, inserts the new item at the front and
 * writes the whole list back. As a result, each addition rewrites the full stored string. The
 * class is a holder-based singleton whose constructor requests an MMKV instance from MmkvProvider.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String historyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void addEntry(HistoryItem info) {
        // 1. read from disk
        List<HistoryItem> historyList = loadList();
        // A null from loadList, meaning no data, empty data or a parse failure, starts a fresh
        // list.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }

        // 2. add to list
        historyList.add(0, info);

        // 3. sync to disk
        saveList(historyList);
    }

    private static void saveList(List<HistoryItem> list) {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeId);
        // When the provider yields no MMKV, the write is dropped without any signal to the caller.
        if (mmkv == null) {
            return;
        }
        String token = JSON.toJSONString(list);

        mmkv.encode(historyKey, token);
    }

    private static List<HistoryItem> loadList() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeId);
        // Any exception from reading or parsing is swallowed and falls through to the null return.
        try {
            if (mmkv != null) {
                String token = mmkv.decodeString(historyKey, "");
                if (!TextUtils.isEmpty(token)) {
                    return JSON.parseArray(token, HistoryItem.class);
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    private HistoryStore() {
        MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class InstanceHolder {
        private static final HistoryStore INSTANCE = new HistoryStore();

        private InstanceHolder() {
        }

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }

    public static HistoryStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public void add(HistoryItem info) {
        // The insert runs on TaskExecutor, so add returns before the item is stored.
        TaskExecutor.getInstance().execute(() -> addEntry(info));
    }

}
