/*
 * Drives login and payment through the WeChat OpenSDK. onLaunch stores the caller's callback in
 * one of two lists, keyed by tempFrom. It then answers at once from a logged-in user's cached
 * info, reports a failure, or sends an auth request. Auth results come back through onResponse or
 * onWxResp, where dispatcher.getListener(tempFrom) picks the callback. share sends a pay request
 * and keeps its callback in the single payCallback slot until onWxResp gets a type-5 response.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

// 微信登录支付处理器
public class WeChatLoginPayHandler extends ApplicationHolder implements WxCallback {

  private final List<WxLoginCallback> loginListeners = new ArrayList<>();
  private final List<WxLoginCallback> secondaryListeners = new ArrayList<>();

  private AdCallback payCallback;

  private DelegatingRespListener listenerRegistry = new DelegatingRespListener();

  /**
   * Declared after the lists and registry, so field initialization passes it non-null references.
   * Later additions to the lists are seen through these same objects.
   */
  private final CallbackDispatcher dispatcher = new CallbackDispatcher(
      loginListeners,
      secondaryListeners,
      listenerRegistry
  );

  @Override
  public void register(WxLoginCallback callback) {
    listenerRegistry.setDelegate(callback);
  }

  @Override
  public void onLaunch(Context context, int tempFrom, WxLoginCallback callback) {
    // 注册当前回调
    if (tempFrom == 1) {
      secondaryListeners.add(callback);
    } else {
      loginListeners.add(callback);
    }

    // 从用户服务获取登录信息
    UserService userService = ServiceLocator.getService(UserService.class);
    if (userService.isLoggedIn()) {
      UserInfo userInfo = userService.getUserInfo();
      if (userInfo != null) {
        loginWithUserInfo(tempFrom, userInfo);
        return;
      }
    }

    // 检查微信客户端
    if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      // A count of -1 marks failure for the listener, while loginWithUserInfo uses 0.
      Rule rule = new Rule();
      rule.setCount(-1);
      rule.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Logger5.warn(null,rule.getTag());
      onResponse(tempFrom, rule);
      return;
    }

    // 构建微信API请求
    IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, SdkBootstrap.getConfig().getAppId(), true);
    iwxapi.registerApp(SdkBootstrap.getConfig().getAppId());
    SendAuth.Req req = new SendAuth.Req();
    req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
    req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
    iwxapi.sendReq(req);

    // This static field keeps tempFrom so the response can later be routed to the matching list.
    WXEntryActivity.tempFrom = tempFrom;

  }

  /**
   * Maps the cached user onto a success Rule: sex goes to weight, head image to suffix, name to
   * prefix, token to note, union id to code and open id to label.
   */
  private void loginWithUserInfo(int tempFrom, UserInfo userInfo) {
    Rule rule = new Rule();
    rule.setCount(0);
    Rule.Template detail = new Rule.Template();
    detail.setWeight(userInfo.getSex());
    detail.setSuffix(userInfo.getHeadImgUrl());
    detail.setPrefix(userInfo.getWeixinName());
    rule.setDetail(detail);
    rule.setNote(userInfo.getAccessToken());
    rule.setCode(userInfo.getWeixinUnionId());
    rule.setLabel(userInfo.getWeixinOpenId());
    rule.setActive(true);
    Logger5.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
    onResponse(tempFrom, rule);
  }

  @Override
  public void onResponse(int tempFrom, Rule rule) {
      // A null rule becomes a failure rule with count -1, so the listener always receives a
      // non-null Rule.
      if (rule == null) {
      rule = new Rule();
      rule.setCount(-1);
      rule.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    WxLoginCallback listener = dispatcher.getListener(tempFrom);
    listener.onAuthResult(rule);
  }

  @Override
  public void share(Context context, String bean, AdCallback callback) {
    // The JSON text is parsed into AppWXPayBean, whose fields fill the PayReq below.
    AppWXPayBean info = JSON.parseObject(bean, AppWXPayBean.class);
    if(!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      callback.onAdFailed(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    //创建微信api
    IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, info.appid, false);
    // 检查微信版本是否支持支付
    int wxSdkVersion = iwxapi.getWXAppSupportAPI();
    if (wxSdkVersion >= 570425345) {
      // The callback is stored before sendReq so that onWxResp can find it.
      payCallback = callback;
      PayReq request = new PayReq();
      request.appId = info.appid;
      request.partnerId = info.partnerId;
      request.prepayId= info.prepayId;
      request.packageValue = info.replacePackage;
      request.nonceStr= info.nonceStr;
      request.timeStamp= info.timestamp;
      request.sign= info.sign;
      if(!iwxapi.sendReq(request)){
        // If sendReq returns false, no response is expected, so the slot is cleared at once with
        // status 3.
        payCallback.onAdFailed(3,StringDecoder.decode(new byte[]{}, new byte[]{}));
        payCallback =  null;
      }
    }else{
      // Status 2 is also used when the package check fails.
      callback.onAdFailed(2,StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onWxResp(int tempFrom, BaseResp resp) {
    //处理支付结果
    if(resp.getType()== 5 && payCallback!=null){
      int status = 3;
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});

      // Cancel gives 1 and a communication error gives 2. OK gives 0, which calls onAdLoaded. Any
      // other code gives 3, using errStr when it is non-empty.
      switch (resp.errCode){
        case BaseResp.ErrCode.ERR_USER_CANCEL:
          message = StringDecoder.decode(new byte[]{}, new byte[]{});
          status = 1;
          break;
        case BaseResp.ErrCode.ERR_COMM:
          message = StringDecoder.decode(new byte[]{}, new byte[]{});
          status = 2;
          break;
        case BaseResp.ErrCode.ERR_OK:
          status = 0;
          break;
        default:
          if(resp.errStr!=null && !"".equals(resp.errStr)){
            message = resp.errStr;
            status = 3;
          }else{
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            status = 3;
          }
      }

      if(status == 0){
        payCallback.onAdLoaded();
      }else{
        payCallback.onAdFailed(status,message);
      }
      //释放
      payCallback = null;
      return;
    }
    WxLoginCallback listener = dispatcher.getListener(tempFrom);
    listener.onResp(resp);
  }

  public static int resolveMode(int tempFrom) {
      // Follows the same split as onLaunch: 1 maps to 1, and any other value, such as 0 or 5, maps
      // to 2.
      return tempFrom == 1 ? 1 : 2;
  }
}
