/*
 * Contract for WeChat callbacks: launch, share, login-callback registration, a rule-based
 * response, and delivery of WeChat SDK BaseResp responses by type.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxCallback extends AppContextProvider {
    void onLaunch(Context context, int k, WxLoginCallback wxConfigBean);

    /**
     * 分享
     */
    void share(Context context, String content, AdCallback adCallback);

    void register(WxLoginCallback wxLoginCallback);

    void onResponse(int bigNum, Rule rule);


    /**
     * @param resp 微信返回的响应
     */
    void onWxResp(int type, BaseResp resp);
}
