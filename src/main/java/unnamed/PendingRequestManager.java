/*
 * Singleton that sends each AdRequest through ApiClient unless its key, adType followed by
 * sourceId, already succeeded or is still in flight. Success is kept as a true flag in the MMKV
 * store named by cacheKey, and in-flight keys sit in pendingKeys. Both callbacks clear the pending
 * mark, but only success writes the flag, so a failed key can be retried by a later startRequest.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class PendingRequestManager {
    private static final String cacheKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile PendingRequestManager instance;
    private final List<String> pendingKeys = new CopyOnWriteArrayList<String>();

    private PendingRequestManager() {
    }

    public static PendingRequestManager getInstance() {
        if (instance == null) {
            Class<PendingRequestManager> cls = PendingRequestManager.class;
            synchronized (cls) {
                if (instance == null) {
                    instance = new PendingRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * A failure only clears the pending mark and writes nothing to MMKV.
     */
    private void onRequestFailed(AdRequest request, String key, VolleyError error) {
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + request.toString()
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getMessage();
        pendingKeys.remove(key);
    }

    private void onRequestSucceeded(String key, AdRequest request, JSONObject response) {
        // Without an MMKV instance the success is not recorded, so a later call with the same key
        // sends again.
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheKey);
        if (mmkv != null) {
            mmkv.encode(key, true);
        }
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + request.toString()
                + StringCipher.decrypt(new byte[]{}, new byte[]{});
        pendingKeys.remove(key);
    }

    public void startRequest(AdRequest request) {
        String key;
        // Requests with the same adType and sourceId share one key and are deduplicated together.
        key = request.adType + request.sourceId;
        try {
            // Skip requests that already succeeded or are still in flight
            MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheKey);
            if (mmkv != null && mmkv.decodeBool(key)) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + request.toString()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{});
                return;
            }
            boolean contains = pendingKeys.contains(key);
            if (contains) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + request.toString()
                        + StringCipher.decrypt(new byte[]{}, new byte[]{});
                return;
            }
            // The key is marked before sending, so a second call made while the request is in
            // flight returns at the contains check.
            pendingKeys.add(key);
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + request.toString()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{});
            ApiClient.getInstance().sendRequest(request,
                response -> onRequestSucceeded(key, request, response),
                error -> onRequestFailed(request, key, error)
            );
        } catch (Exception e) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + request.toString()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + e.getMessage();
            // A failure while starting clears the pending mark so the request can be retried.
            pendingKeys.remove(key);
        }
    }
}
