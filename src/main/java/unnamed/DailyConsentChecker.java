/*
 * Answers a yes/no flag from a server request and caches the answer until the UTC calendar day
 * changes. requestConsent returns the cached value if one was loaded today; otherwise it sends
 * ApiRequest4 and lets handleResponse store and deliver the result. initialize clears the cache
 * and reports through AppReporter. Network errors deliver false without caching, so the next call
 * asks again.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DailyConsentChecker implements AdSdkHandler {

    private Boolean cachedResult;// 缓存的结果
    private boolean loaded = false;    // 是否初始化标志
    private long lastCheckTime = 0;    // 上次缓存时间

    @Override
    public void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        loaded = false;
        lastCheckTime = 0;
        cachedResult = null;
        AppReporter.reportWithHashedDeviceId(context);
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037131624L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestConsent(SuccessCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // A cache hit needs a successful response earlier in the same UTC day; a null callback
        // skips the cache, and a request is still sent.
        if (loaded && cachedResult != null && lastCheckTime > 0 && isSameDay(lastCheckTime) && callback != null) {
            callback.onSuccess(cachedResult);
            long time2 = System.currentTimeMillis() - startTime;
            if (time2 > 1712037131624L) {
                System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Uses the SDK-wide app context, not the context given to initialize.
        Context ctx = SdkBootstrap.getAppContext();
        new ApiRequest4(ctx).sendRequest(
                response -> handleResponse(callback, response),
                error -> {
                    long startTime2 = System.currentTimeMillis();
                    if (callback != null) {
                        // The failure result is delivered but not stored.
                        callback.onSuccess(false);
                    }
                    long time22 = System.currentTimeMillis() - startTime2;
                    if (time22 > 1712037131624L) {
                        System.out.println(time22 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long time3 = System.currentTimeMillis() - startTime;
        if (time3 > 1712037131624L) {
            System.out.println(time3 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(SuccessCallback<Boolean> callback, JSONObject json) {
        long startTime = System.currentTimeMillis();
        final String key = Integer_5DigitValue.decode(new byte[]{}, new byte[]{});
        boolean hasCtrl = json.has(key);
        // Only a present key that optBoolean reads as true gives true; a missing key or unreadable
        // value gives false, and either answer is cached.
        boolean openEnable = hasCtrl && json.optBoolean(key, false);

        loaded = true;
        lastCheckTime = System.currentTimeMillis();
        cachedResult = openEnable;

        if (callback != null) {
            callback.onSuccess(openEnable);
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037131624L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否同一天
     */
    private boolean isSameDay(long oldTime) {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Rounds down to a multiple of 86,400,000 ms, which is midnight UTC regardless of the
        // device time zone; 90,000,000 and 170,000,000 both give 86,400,000 (same day), while
        // 180,000,000 gives 172,800,000.
        long nowDayStart = now - now % (24 * 3600 * 1000);// 获取(仅当前日期)时间戳
        long lastDayStart = oldTime - oldTime % (24 * 3600 * 1000); // 获取(仅上次日期)时间戳
        boolean isSame = nowDayStart == lastDayStart;
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037131624L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return isSame;
    }
}
