/*
 * Handles phone-code login. requestCode asks ApiRequest3 for a code and stamps the send time in
 * MMKV, getCooldownSeconds derives the remaining wait from that stamp, and login saves the account
 * under cacheKey so hasToken and getToken can read it back. Every outcome reaches
 * AdConfigService.Callback2 as a success flag, a code, a message and a JSON payload, and Volley
 * failures go through reportError. The singleton has no instance fields, so all session state
 * lives in MMKV.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class SessionManager {
    // 登录缓存 key
    private static final String cacheKey = StringDecoder.decode(new byte[]{46,22,72,24,-59,-116,115,-44,-68,50,-85,-82,-36,-119,-122,106,36,74,-121,-9,24,-25,-52,-84,110,-54,-116,61,-38,77,70,32,-22,-108,-65,-46,-94,-52,-106,30,-43,-33,-71,-66,-63,-24,86,-45,74,123,-86,-75,-100,-126,-86,-92,-95,25,18,-75,-4,6,73,20}, new byte[]{15,92,112,96,-88,-61,26,-24});

    // 验证码缓存 key
    private static final String cacheTimestampKey = StringDecoder.decode(new byte[]{89,-31,38,-20,25,-108,116,-20,-76,74,-115,-52,2,41,-113,42,74,-24,17,-22,-8,-74,-52,-72,4,-35,-4,22,-8,-45,7,-66,-111,90}, new byte[]{107,-126,67,-124,104,-26,21,-124});

    private SessionManager() {}

    /**
     * Lazy-holder idiom: the JVM builds INSTANCE when Holder is first initialized, and class
     * initialization makes this thread-safe without locking.
     */
    public static final class Holder {
        private static final SessionManager INSTANCE = new SessionManager();

        private Holder() {}

        public static SessionManager getInstance() {
            return INSTANCE;
        }
    }

    public static SessionManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Starts from decoded fallback code and message, and only a YGServerError supplies its own. A
     * null callback drops the error, and an empty JSONObject is passed so the payload is not null.
     */
    private void reportError(VolleyError error, AdConfigService.Callback2 callback) {
        String errorCode = StringDecoder.decode(new byte[]{93,-88,118,108,-123,-34,19,-72,109}, new byte[]{45,-60,84,23,-48,-75,123,-40});
        String errorMessage = StringDecoder.decode(new byte[]{-119,39,109,112,-74,51,75,29,110,-13}, new byte[]{-89,-98,64,19,-49,116,93,36});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCode = String.valueOf(serverError.getErrorCode());
            errorMessage = serverError.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, errorCode, errorMessage, new JSONObject());
        }
    }

    private void deliverError(AdConfigService.Callback2 callback, VolleyError error) {
        reportError(error, callback);
    }

    private void deliverFailure(AdConfigService.Callback2 callback, VolleyError error) {
        reportError(error, callback);
    }

    /**
     * Starts verifyToken with the account but ignores both its success text and its error. Without
     * waiting, it stores the account under cacheKey and reports success, so the login counts as
     * complete whatever verifyToken later reports.
     */
    private void storeLoginResult(String account, AdConfigService.Callback2 callback, JSONObject data) {
        SdkBootstrap.getInnerBuy().verifyToken(account, new SuccessCallback<String>() {
            public void onSuccessText(String message) {
            }

            @Override
            public void onSuccess(String result) {
                onSuccessText((String) result);
            }
        }, new ResultCallback3() {
            @Override
            public void onResult(ApiError error) {
            }
        });
        MmkvHelper.getKv(StringDecoder.decode(new byte[]{-55,82,127,96,-69,-22}, new byte[]{-71,44,17,17,-42,-55,-92,26})).encode(cacheKey, account);
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{-81,24,33,-75,-124,78,-127,86,-76,-29}, new byte[]{-43,106,82,-62,-9,32,-10,35}), StringDecoder.decode(new byte[]{61,70,4,-15,121,20,-90,-29}, new byte[]{93,3,105,-99,28,97,-57,-119}), data);
        }
    }

    /**
     * A non-positive cooldown falls back to 60 seconds. For example, a stamp 15,500 ms old with 60
     * s gives ceil((60000 − 15500) / 1000) = 45. No stamp yields 0, and so does a stamp that is
     * not in the past, since elapsedRealtime restarts at boot.
     */
    private long getRemainingSeconds(long cooldownSeconds) {
        if (cooldownSeconds <= 0) {
            cooldownSeconds = 60L;
        }
        long lastRequestTime = MmkvHelper.getKv(StringDecoder.decode(new byte[]{-63,-47,116,94,-78,-107}, new byte[]{-113,-67,4,59,-33,-18,-79,119})).decodeLong(cacheTimestampKey, 0L);
        if (lastRequestTime == 0L) {
            return 0L;
        }
        long elapsed = SystemClock.elapsedRealtime() - lastRequestTime;
        if (elapsed <= 0L) {
            return 0L;
        }
        long remaining = (long) Math.ceil(((((double) cooldownSeconds) * 1000.0d) - elapsed) / 1000.0d);
        if (remaining < 0) {
            return 0L;
        }
        return remaining;
    }

    /**
     * 请求验证码
     * @param phone 手机号
     * @param callback 回调
     */
    public void requestCode(final String phone, final AdConfigService.Callback2 callback) {
        new ApiRequest3(SdkBootstrap.getAppContext())
            .request(phone,
                    data -> {
                        // The stamp is written only on success, so a failed request does not start
                        // the cooldown. elapsedRealtime is used here to match the clock that
                        // getRemainingSeconds compares against.
                        MmkvHelper.getKv(StringDecoder.decode(new byte[]{60,52,-42,74,-79,19}, new byte[]{92,116,-74,45,-84,104,69,91})).encode(cacheTimestampKey, SystemClock.elapsedRealtime());
                        if (callback != null) {
                            callback.onResult(true, StringDecoder.decode(new byte[]{55,-97,-14,-120,56,70,-23,38,25,64}, new byte[]{105,-123,-34,-96,32,5,-9,84}), StringDecoder.decode(new byte[]{35,-2,-59,60,-51,-54,-95,-115}, new byte[]{-111,-71,-76,70,-18,-85,-1,-25}), data);
                        }
                    },
                    error -> deliverFailure(callback, error));
    }

    /**
     * 是否已登录
     */
    public boolean hasToken() {
        // getToken defaults to an empty string, so an account that was never stored counts as
        // logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 获取登录缓存
     */
    public String getToken() {
        return MmkvHelper.getKv(StringDecoder.decode(new byte[]{37,21,22,4,-86,107}, new byte[]{71,61,102,97,-33,14,-113,-48})).decodeString(cacheKey, "");
    }

    /**
     * 获取验证码剩余冷却时间
     */
    public long getCooldownSeconds() {
        return getRemainingSeconds(60L);
    }

    /**
     * 登录
     * @param phone 手机号
     * @param code 验证码
     * @param callback 回调
     */
    public void login(String phone, String code, AdConfigService.Callback2 callback) {
        // On success the phone number, not the response, is handed to storeLoginResult as the
        // saved account. The response data only goes on to the callback.
        new ApiRequest3(SdkBootstrap.getAppContext()).requestWithParams(phone, code,
                data -> storeLoginResult(phone, callback, data),
                error -> deliverError(callback, error));
    }
}
