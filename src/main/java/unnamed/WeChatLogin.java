/*
 * Wraps Umeng's UMShareAPI for WeChat sign-in and sign-out, turning its UMAuthListener callbacks
 * into AdCallback4 calls. loginWeChat copies the profile fields of a successful authorization into
 * an AdResult, while logoutWeChat only reports success, cancel or error. Both calls are
 * asynchronous and return before any callback runs, and a null callback makes every outcome
 * silent.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信登录工具类
 *
 */
public class WeChatLogin {

    /**
     * getPlatformInfo requests the WeChat user's profile; the same Activity supplies the API
     * instance and hosts the flow.
     */
    public static void loginWeChat(Activity paramActivity, final AdCallback4 paramAdCallback4) {
        UMShareAPI.get(paramActivity).getPlatformInfo(paramActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onCancel(SHARE_MEDIA param1SHARE_MEDIA, int param1Int) {
                if (paramAdCallback4 != null)
                    paramAdCallback4.onCancel();
            }

            @Override
            public void onComplete(SHARE_MEDIA param1SHARE_MEDIA, int param1Int, Map<String, String> param1Map) {
                if (paramAdCallback4 != null) {
                    AdResult adResult = new AdResult();
                    // Each field is read from the returned map by its own key; a key absent from
                    // the map leaves that field null rather than failing.
                    adResult.openId = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.unionId = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.nickname = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.avatar = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.gender = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.language = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.city = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.province = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.country = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.accessToken = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adResult.expiration = param1Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    paramAdCallback4.onLoaded(adResult);
                }
            }

            @Override
            public void onError(SHARE_MEDIA param1SHARE_MEDIA, int param1Int, Throwable param1Throwable) {
                // The message joins the platform's error code and the throwable's text, using an
                // empty string when no throwable is given.
                if (paramAdCallback4 != null)
                    paramAdCallback4.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + param1Int + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((param1Throwable != null) ? param1Throwable.getMessage() : ""));
            }

            // Start events are ignored; only cancel, complete and error reach the callback.
            @Override
            public void onStart(SHARE_MEDIA param1SHARE_MEDIA) {
            }
        });
    }

    public static void logoutWeChat(Activity paramActivity, final AdCallback4 paramAdCallback4) {
        // deleteOauth removes the stored WeChat authorization; success carries no data, so
        // onLoaded receives null.
        UMShareAPI.get(paramActivity).deleteOauth(paramActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onCancel(SHARE_MEDIA param1SHARE_MEDIA, int param1Int) {
                if (paramAdCallback4 != null)
                    paramAdCallback4.onCancel();
            }

            @Override
            public void onComplete(SHARE_MEDIA param1SHARE_MEDIA, int param1Int, Map<String, String> param1Map) {
                if (paramAdCallback4 != null)
                    paramAdCallback4.onLoaded(null);
            }

            @Override
            public void onError(SHARE_MEDIA param1SHARE_MEDIA, int param1Int, Throwable param1Throwable) {
                // Unlike login, this error message omits both the code and the throwable.
                if (paramAdCallback4 != null)
                    paramAdCallback4.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onStart(SHARE_MEDIA param1SHARE_MEDIA) {
            }
        });
    }
}
