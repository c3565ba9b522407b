/*
 * Checks the WxCallback service, a WeChatLoginPayHandler. The login test builds a SendAuth.Resp
 * the way WeChat sends one, passes it through MMessageActV2 to the app's wxapi WXEntryActivity,
 * and creates that activity from the started intent; the registered listener's onResp must receive
 * the auth code. The pay test calls share with a pay JSON on a device without WeChat and expects
 * failure code 2 through the callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talratra.guang.pack.activity.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** WeChat: the SDK's answer through WXEntryActivity, and WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class AccountWeChatTest {

    /**
     * Collects the auth code from onResp in the login test, and the pay outcome in the pay test: a
     * string on success, the boxed code on failure.
     */
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void weChatLoginAnswerReachesTheLoginListener() {
        WxCallback weChat = ServiceLocator.getService(WxCallback.class);
        assertTrue(weChat instanceof WeChatLoginPayHandler);
        weChat.register(new WxLoginCallback() {
            @Override
            public void onUserInfo(com.talratra.guang.base.beans.UserInfo info) {
            }

            @Override
            public void onAuthResult(Rule auth) {
            }

            @Override
            public void onResp(BaseResp base) {
                heard.add(((SendAuth.Resp) base).code);
            }
        });
        // tempFrom is static on WXEntryActivity, so the value set here stays for later tests in
        // the same JVM.
        WXEntryActivity.tempFrom = 2;
        // WeChat answers through the SDK's channel, to <package>.wxapi.WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        answer.bundle = new Bundle();
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat's mark on its answers
        // toBundle writes the response's fields into the same bundle after the token mark, so the
        // activity receives both.
        resp.toBundle(answer.bundle);
        // send returns true once it has started the target activity; Robolectric records the
        // intent instead of launching it.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), answer));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.syvetor.idiom.wxapi.WXEntryActivity", intent.getComponent().getClassName());
        // create() alone runs onCreate, where the answer is handled: the listener already has the
        // code and the activity is finishing straight away.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertEquals("[auth-code]", heard.toString());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatPayWithoutWeChatFails() {
        WxCallback weChat = ServiceLocator.getService(WxCallback.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        weChat.share(activity, "{\"appid\":\"wx1\",\"prepayId\":\"p1\",\"sign\":\"s\"}", new AdCallback() {
            @Override
            public void onAdLoaded() {
                heard.add("paid");
            }

            @Override
            public void onAdFailed(int code, String message) {
                heard.add(code);
            }
        });
        // WeChat is not installed: code 2, nothing paid
        assertEquals("[2]", heard.toString());
    }
}
