/*
 * Initializes the GDT ad SDK as one loader in the AbstractAdLoader framework. doLoad resolves the
 * SDK app id from the config's subtitle or, failing that, the first extra value; it then turns off
 * app-install-status collection, initializes GDTAdSdk, enables multi-process mode and calls
 * markReady. The appId field is shared between doLoad and getAppIdValue, which returns null until
 * doLoad has set it. bindActivity asks for missing runtime permissions on API 23 and above,
 * canShow and isBlocked map integer states to decisions, and reportStatus forwards the user's
 * privacy consent to GlobalSetting.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通sdk初始化
 */
public class GdtSdkInitializer extends AbstractAdLoader {

    //广点通sdk的appid
    private String appId;

    /**
     * 请求权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions(Activity context) {
        long startTime = System.currentTimeMillis();
        List<String> requestList = new ArrayList<>();
        // Each of the three permissions is added to the list only if it is not yet granted, so the
        // request covers just the missing ones.
        if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Nothing is requested when all permissions are already granted; 1024 is the request code
        // the activity receives in its permission result callback.
        if (requestList.size() > 0) {
            String[] requestStrs = new String[requestList.size()];
            requestList.toArray(requestStrs);
            context.requestPermissions(requestStrs, 1024);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否可以显示
     */
    @Override
    public boolean canShow(int state) {
        long startTime = System.currentTimeMillis();
        // Only state 6 can be shown; with isBlocked, state 6 is both showable and blocked.
        boolean result = state == 6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化广点通sdk
     */
    @Override
    public void doLoad(Context context, AdConfig3 adConfig) {
        long startTime = System.currentTimeMillis();
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        //1计算广点通sdk的appid
        appId = adConfig.getResolvedSubtitle();
        if (TextUtils.isEmpty(appId)) {
            List<String> list = adConfig.getExtraValues(base);
            if (list != null && list.size() > 0) {
                appId = list.get(0);
            }
        }
        // With no app id the error is logged and the method returns before init, so markReady is
        // not called and the loader never becomes ready.
        if (TextUtils.isEmpty(appId)) {
            Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //关闭应用安装状态收集
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        //2初始化sdk
        GDTAdSdk.init(context, appId);

        // Multi-process mode is set only after GDTAdSdk.init has returned, and markReady follows
        // only when every step before it has completed.
        MultiProcessFlag.setMultiProcess(true);
        //3标记初始化完成
        markReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当前的 state 是否被阻断
     */
    @Override
    public boolean isBlocked(int state) {
        long startTime = System.currentTimeMillis();
        // Blocks states 6 and 12; any other value is not blocked.
        boolean result = state == 6 || state == 12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载器的优先级
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The priority is a constant that depends on neither the config nor the state.
        return 30002;
    }

    /**
     * 广告单元Id
     */
    @Override
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base;
    }

    /**
     * 获取广点通sdk的appid
     */
    public String getAppIdValue() {
        long startTime = System.currentTimeMillis();
        // Logs the unit id with the current appId, which is still null if doLoad has not resolved
        // one.
        Logger5.info(null, getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String value = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void bindActivity(Activity ba) {
        long startTime = System.currentTimeMillis();
        super.bindActivity(ba);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // super.bindActivity runs first; permissions are requested only on API 23 (M) and
            // above, where runtime permissions and Activity.requestPermissions exist.
            requestRequiredPermissions(ba);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getErrorMessage() {
        long startTime = System.currentTimeMillis();
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base;
    }

    /**
     * 设置用户是否同意隐私策略
     */
    @Override
    public void reportStatus(boolean isUserValid) {
        long startTime = System.currentTimeMillis();
        // Consent is forwarded on every call, whether or not doLoad has initialized the SDK.
        GlobalSetting.setAgreePrivacyStrategy(isUserValid);
        Logger5.warn(null, getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isUserValid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
