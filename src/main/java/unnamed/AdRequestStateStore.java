/*
 * Keeps a process-wide counter and a loading flag for ad configuration requests, restored from an
 * MMKV store when the single instance is built and written back on change. Callers reach the
 * instance through getInstance, which defers to the nested holder so construction runs once, on
 * first use. requestAdConfig sends a tracking request only while the flag is clear, and it sets
 * the flag before sending. It hands Volley's error path to onRequestError, which clears the flag
 * again. persistNextCount and setLoading update memory and storage together, while isLoading and
 * getCounter read memory only.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求状态存储类，负责广告请求状态的持久化和管理
 */
public final class AdRequestStateStore {
    /**
     * Storage key that persistNextCount writes the counter under; the constructor reads the
     * counter through its own decoded key rather than this field.
     */
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Storage key that setLoading writes the flag under; the constructor likewise decodes its own
     * key for reading.
     */
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * In-memory counter, seeded from storage in the constructor; atomic so concurrent increments
     * each produce a distinct value.
     */
    private final AtomicLong counter = new AtomicLong(0);
    /**
     * Current loading state; atomic so a value set from a request callback is visible to callers
     * on other threads.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Holds the single instance; the JVM initializes the static field on first access to this
     * class, so construction runs once without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdRequestStateStore instance = new AdRequestStateStore();

        private SingletonHolder() { }

        public static AdRequestStateStore getInstance() {
            // Times the lookup and prints the duration only when it exceeds the fixed threshold
            // constant; the returned value is unaffected.
            long MethodBeamSwitch = System.currentTimeMillis();
            AdRequestStateStore MethodBeamReturnedValue = instance;
            long MethodBeamDuration = System.currentTimeMillis() -
                    MethodBeamSwitch;
            if (MethodBeamDuration > 1712037131999L)
                System
                        .out
                        .println(MethodBeamDuration + StringDecoder
                                .decode(new byte[] {}, new byte[] {}));
            return MethodBeamReturnedValue;
        }
    }

    /**
     * Error callback for requestAdConfig that clears the in-memory flag so a later call can send
     * again; the stored flag keeps whatever setLoading last wrote.
     */
    private void onRequestError(VolleyError error) {
        long MethodBeamSwitch = System.currentTimeMillis();
        loading.set(false);
        long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
        if (MethodBeamDuration > 1712037131999L) System.out.println(MethodBeamDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Public entry point delegating to the holder; every call returns the same object.
     */
    public static AdRequestStateStore getInstance() {
        long MethodBeamSwitch = System.currentTimeMillis();
        AdRequestStateStore MethodBeamReturnedValue = SingletonHolder.getInstance();
        long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
        if (MethodBeamDuration > 1712037131999L) System.out.println(MethodBeamDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return MethodBeamReturnedValue;
    }

    /**
     * Increments first and then persists the new value, so storage matches the increment's result;
     * a counter at 4 becomes 5, and 5 is written and logged.
     */
    public void persistNextCount() {
        long MethodBeamSwitch = System.currentTimeMillis();
        long nextCount = counter.incrementAndGet();
        MMKVHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(countKey, nextCount);
        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nextCount);
        long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
        if (MethodBeamDuration > 1712037131999L)
            System
                    .out
                    .println(MethodBeamDuration + StringDecoder
                            .decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Updates memory before storage, so isLoading reflects the new status even before the MMKV
     * write; the log line does not include the status.
     */
    public void setLoading(boolean status) {
        long MethodBeamSwitch = System.currentTimeMillis();
        loading.set(status);
        MMKVHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, status);
        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
        if (MethodBeamDuration > 1712037131999L)
            System
                    .out
                    .println(MethodBeamDuration + StringDecoder
                            .decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Sends a tracking request only when no request is marked as loading; because the flag is set
     * before the call, further calls skip sending until a callback changes it.
     */
    public void requestAdConfig() {
        long MethodBeamSwitch = System.currentTimeMillis();
        // Checks through the singleton; the constructor is private and only the holder creates an
        // instance, so this is the same object as this.
        if (!getInstance().isLoading()) {
            loading.set(true);
            JSONObject params = new JSONObject();
            try {
                // Builds the request body with a single boolean true entry under a decoded key.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                EventReporter2.getInstance().trackWithCallback(
                        params,
                        response -> {
                                long MethodBeamSwitch1 = System
                                        .currentTimeMillis();
                                // The success path goes through setLoading, so the value is also
                                // written to the MMKV store and logged, unlike the error path.
                                AdRequestStateStore
                                        .getInstance()
                                        .setLoading(
                                        true);
                                long MethodBeamDuration1
                                        = System
                                        .currentTimeMillis() -
                                        MethodBeamSwitch1;
                                if (MethodBeamDuration1
                                        > 1712037131999L) {
                                    System.out.println(
                                            MethodBeamDuration1
                                                    + StringDecoder
                                                    .decode(new byte[]{}, new byte[]{}));
                                }
                            },
                        this::onRequestError
                );
            } catch (JSONException e) {
                // A JSONException from put is rethrown unchecked, so callers see a
                // RuntimeException; the timing print still runs before the throw.
                RuntimeException MethodBeamReturnedValue =
                        new RuntimeException(e);
                long MethodBeamDuration = System.currentTimeMillis() -
                        MethodBeamSwitch;
                if (MethodBeamDuration > 1712037131999L)
                    System
                            .out
                            .println(MethodBeamDuration +
                                    StringDecoder
                                            .decode(new byte[] {},
                                                    new byte[] {}));
                throw MethodBeamReturnedValue;
            }
        }
        long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
        if (MethodBeamDuration > 1712037131999L) System.out.println(MethodBeamDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean isLoading() {
        long MethodBeamSwitch = System.currentTimeMillis();
        boolean MethodBeamReturnedValue = loading.get();
        long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
        if (MethodBeamDuration > 1712037131999L) System.out.println(MethodBeamDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return MethodBeamReturnedValue;
    }

    /**
     * Logs the counter and then reads it a second time; with concurrent increments the logged and
     * returned values can differ.
     */
    public long getCounter() {
        long MethodBeamSwitch = System.currentTimeMillis();
        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long MethodBeamReturnedValue = counter.get();
        long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
        if (MethodBeamDuration > 1712037131999L) System.out.println(MethodBeamDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return MethodBeamReturnedValue;
    }

    /**
     * Runs once through the holder and restores the counter and flag from storage, falling back to
     * 0 and false when the keys are absent.
     */
    private AdRequestStateStore() {
        MMKV prefs = MMKVHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(prefs.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        loading.set(prefs.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }
}
