/*
 * Gates each caller's request on persisted availability and logout flags, replying through a
 * StateListener or holding it until a login result arrives. The constructor loads the flags from
 * PrefsStore. handleRequest sends each listener down one branch: blocked by the unusable notice or
 * the logout tip, allowed right away, or queued in pendingCallbacks. onLoginResult stores a
 * successful result, persists new flags and releases the queue through flushPendingCallbacks.
 * finishLogout then settles the listeners kept in retainedCallbacks, using any activity registered
 * earlier by attachActivity.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Single shared instance; all state lives in instance fields, so every caller sees the same flags
 * and queues.
 */
public class LoginManager {
    /**
     * Tag passed to every Logger5.info call in this class.
     */
    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static LoginManager instance;
    /**
     * Loaded from prefs at construction and replaced by cfg.fullScreen in updateUnusableState;
     * while true, handleRequest blocks every listener and attachActivity ignores its arguments.
     */
    private boolean unusable = false;
    /**
     * Set to true by showUnusableNotice and showLogoutTip; setLoggedOut is the only method here
     * that can set it back, and it is not persisted.
     */
    private boolean loggedOut = false;

    /**
     * Loaded from prefs, then replaced through saveLoginState; isUnusable reports true when this
     * or unusable is set.
     */
    private boolean logoutTipPending;
    /**
     * Decides whether listeners blocked by the logout tip are kept for finishLogout, and whether
     * attachActivity stores its activity at all.
     */
    private boolean retainCallbacks;
    /**
     * Listeners waiting for a login result; flushPendingCallbacks is the only place that empties
     * it.
     */
    private List<StateListener> pendingCallbacks;
    /**
     * Listeners kept across a logout tip; finishLogout either calls onRefresh on them or drops
     * them, and always clears the list.
     */
    private List<StateListener> retainedCallbacks;

    /**
     * Set together with pendingCallback in attachActivity and cleared together in finishLogout, so
     * both are either set or null after those calls.
     */
    private Activity activity;
    private StateListener2 pendingCallback;

    /**
     * Last config with statusCode 200; once non-null, handleRequest stops queuing listeners, and
     * updateUnusableState reads its description3 and title.
     */
    private WebLaunchConfig loginResult;

    /**
     * Both flags default to false when their keys are absent, so a fresh install starts usable
     * with no logout tip.
     */
    private LoginManager() {
        // 读取不可用状态
        PrefsStore prefsStore = new PrefsStore(
                SdkBootstrap.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        this.unusable = prefsStore.getBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        // 读取登出提示设置
        PrefsStore settingsPrefs = new PrefsStore(
                SdkBootstrap.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        this.logoutTipPending = settingsPrefs.getBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );
        this.retainCallbacks = settingsPrefs.getBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );

        // Synchronized wrappers make each add and clear on these lists atomic for callers on
        // different threads.
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        this.retainedCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Double-checked creation: the second null check inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static LoginManager getInstance()
    {
        // 获取开始时间
        long startTime0 = System.currentTimeMillis();

        if(instance== null)
        {
            synchronized(LoginManager.class)
            {
                if(instance== null)
                {
                    instance= new LoginManager();
                }
            }
        }

        // 获取结束时间
        long endTime1 = System.currentTimeMillis();
        // 检查时间差是否超过了阈值
        if (endTime1 - startTime0 > 1712037132062L) {
            // 计算并打印时间差
            long timeDiff = endTime1 - startTime0;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Checks run in a fixed priority: unusable, logout tip, the ad-config flag, then the queue
     * condition, then a default. Each branch returns after one outcome. Example: unusable false,
     * logoutTipPending true, retainCallbacks true gives a retained listener, the tip screen and
     * onLoadingChanged(true).
     */
    public void handleRequest(StateListener l) {
        // 处理开始，获取开始时间
        long startTime = System.currentTimeMillis();
        // 记录当前不可用状态
        Logger5.info(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unusable
        );

        // 如果应用不可用
        if (unusable) {
            showUnusableNotice();
            // The listener is answered with true at once; it is not queued, so onLoginResult will
            // not notify it again.
            l.onLoadingChanged(true);
            // 处理结束，获取结束时间
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037132062L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果开启了登出提示
        if (logoutTipPending) {
            if (retainCallbacks) {
                // A retained listener gets onLoadingChanged(true) now and may later get onRefresh
                // from finishLogout, so it can be called twice.
                retainedCallbacks.add(l);
            }
            showLogoutTip();
            l.onLoadingChanged(true);
            // 处理结束，获取结束时间
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037132062L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果隐私条款已接受
        if (AdConfigManager.getInstance().hasLoadedFlag()) {
            // 记录隐私条款已接受日志
            Logger5.info(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // This flag is checked before the network test, so no login result is needed once it
            // is set.
            l.onLoadingChanged(false);
            // 处理结束，获取结束时间
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037132062L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果有网络连接且未获取登录结果且未同意隐私政策
        if (DeviceInfoUtils.isNetworkConnected(SdkBootstrap.getAppContext().getApplicationContext()) && loginResult == null && !PrivacyPolicyManager.getInstance().isAgreed()) {
            // All three conditions must hold. Being offline, already holding a result, or having
            // agreed to the policy falls through to the default branch instead. A queued listener
            // gets no call now, only when onLoginResult flushes the queue.
            pendingCallbacks.add(l);
            Logger5.info(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // 处理结束，获取结束时间
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037132062L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 其他情况
        Logger5.info(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Reached when no earlier branch applied, for example while offline; the listener is
        // answered with false.
        l.onLoadingChanged(false);
        // 处理结束，获取结束时间
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132062L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoggedOut() {
        // 方法开始，获取开始时间
        long startTime = System.currentTimeMillis();

        boolean temp = loggedOut;

        // 方法结束，获取结束时间
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132062L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    /**
     * In-memory flags are updated before persisting, so reads in this process see the new values
     * even before the LogoutConfigManager write. timeoutMs is only handed on and not kept here.
     */
    public void saveLoginState(boolean pendingTip, boolean retain, long timeoutMs) {
        // 开始时间
        long startTime = System.currentTimeMillis();

        logoutTipPending = pendingTip;
        this.retainCallbacks = retain;

        // 持久化保存
        LogoutConfigManager.getInstance(SdkBootstrap.getAppContext())
                .saveSettings(pendingTip, retain, timeoutMs);

        // 结束时间
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132062L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * With openLoginView and an attached activity, the policy check runs with the stored callback
     * and retained listeners get no call. Without an activity, each retained listener gets
     * onRefresh. When openLoginView is false, retained listeners are dropped silently.
     */
    public void finishLogout(boolean openLoginView) {
        long startTime = System.currentTimeMillis();
        if (openLoginView) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, pendingCallback);
            } else {
                for (StateListener l : retainedCallbacks) {
                    l.onRefresh();
                }
            }
        }
        // Clearing runs on every path, so each retained listener is handled at most once.
        retainedCallbacks.clear();
        activity = null;
        pendingCallback = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132062L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the pair only when usable and retainCallbacks is true; otherwise earlier stored
     * values stay as they were.
     */
    public void attachActivity(Activity ctx, StateListener2 cb) {
        long startTime = System.currentTimeMillis();
        if (unusable) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037132062L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!retainCallbacks) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037132062L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        activity = ctx;
        this.pendingCallback = cb;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132062L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True if either the unusable flag or the pending logout tip is set; both flags are read from
     * memory.
     */
    public boolean isUnusable() {
        // 记录开始时间
        long startTime0 = System.currentTimeMillis();

        // 如果不可用状态被设置为true或者登出提示被设置为true
        if (unusable || logoutTipPending) {
            // 记录结束时间
            long endTime1 = System.currentTimeMillis();
            // 检查时间差是否超过了阈值
            if (endTime1 - startTime0 > 1712037132062L) {
                // 计算并打印时间差
                long timeDiff = endTime1 - startTime0;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 返回不可用状态
            return true;
        }

        // 记录结束时间
        long endTime2 = System.currentTimeMillis();
        // 检查时间差是否超过了阈值
        if (endTime2 - startTime0 > 1712037132062L) {
            // 计算并打印时间差
            long timeDiff = endTime2 - startTime0;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回可用状态
        return false;
    }

    /**
     * 登录结果回调
     * @param cfg WebLaunchConfig 对象，包含登录结果的配置信息
     */
    public void onLoginResult(WebLaunchConfig cfg) {
        // Only statusCode 200 counts as success. loginResult is assigned before
        // updateUnusableState, which reads its fields. applyLoginState then sets retainCallbacks
        // from cfg.cacheEnabled before the retain check below uses it.
        long startTime = System.currentTimeMillis();
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 检查登录结果是否存在且状态码为200
        if (cfg != null && cfg.statusCode == 200) {
            loginResult = cfg;
            updateUnusableState(cfg.fullScreen);
            applyLoginState(cfg);

            // 处理待处理的回调
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                // fullScreen takes priority over showToolbar. Example: fullScreen false,
                // showToolbar true, cacheEnabled true with two queued listeners: both are copied
                // to retainedCallbacks, the tip opens, and both get true. With both flags false,
                // no screen opens and the listeners get false.
                if (cfg.fullScreen) {
                    showUnusableNotice();
                } else if (cfg.showToolbar) {
                    if (retainCallbacks) {
                        for (StateListener l : pendingCallbacks) {
                            retainedCallbacks.add(l);
                        }
                    }
                    showLogoutTip();
                }
                flushPendingCallbacks(cfg.fullScreen || cfg.showToolbar);
            }

            // 记录结束时间
            long endTime1 = System.currentTimeMillis();
            // 检查时间差是否超过了阈值
            if (endTime1 - startTime > 1712037132062L) {
                // 计算并打印时间差
                long timeDiff = endTime1 - startTime;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 如果登录结果不存在或状态码不为200，刷新待处理的回调
            flushPendingCallbacks(false);
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (cfg != null ? cfg.statusCode : null));
            // 记录结束时间
            long endTime2 = System.currentTimeMillis();
            // 检查时间差是否超过了阈值
            if (endTime2 - startTime > 1712037132062L) {
                // 计算并打印时间差
                long timeDiff = endTime2 - startTime;
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The key flag, description3 and title are written to the store named by str; loginResult must
     * already be non-null or the field reads fail.
     */
    private void updateUnusableState(boolean fullScreen) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long startTime = System.currentTimeMillis();


        // The memory flag is set before the prefs writes, so it holds even if a write throws.
        unusable = fullScreen;
        PrefsStore prefs = new PrefsStore(SdkBootstrap.getAppContext(), str);

        prefs.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                fullScreen
        );
        prefs.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                loginResult.description3
        );
        prefs.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                loginResult.title
        );
        // 记录结束时间
        long endTime3 = System.currentTimeMillis();
        // 检查时间差是否超过了阈值
        if (endTime3 - startTime > 1712037132062L) {
            // 计算并打印时间差
            long timeDiff = endTime3 - startTime;
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps showToolbar to the tip flag and cacheEnabled to the retain flag; a null timeoutMillis
     * is passed as 0.
     */
    private void applyLoginState(WebLaunchConfig config) {
        long startTime = System.currentTimeMillis();

        // 调用 saveLoginState 方法保存登录状态
        saveLoginState(
                config.showToolbar,
                config.cacheEnabled,
                config.timeoutMillis != null ? config.timeoutMillis : 0L
        );

        // 记录方法执行结束时间
        long endTime3 = System.currentTimeMillis();
        // 检查方法执行时间是否超过阈值
        if (endTime3 - startTime > 1712037132062L) {
            // 计算方法执行时间并输出
            long elapsed = endTime3 - startTime;
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    private void showUnusableNotice() {
        long startTime = System.currentTimeMillis();
        Logger5.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Marked before the screen starts, so isLoggedOut is already true when the new activity
        // runs.
        loggedOut = true;
        // Started from the application context, so no foreground activity is needed.
        AppUnusableNoticeActivity.start(SdkBootstrap.getAppContext());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132062L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every queued listener gets the same value, then the list is cleared so none is notified
     * twice by this method.
     */
    private void flushPendingCallbacks(boolean loading) {
        long startTime = System.currentTimeMillis();
        for (StateListener l : pendingCallbacks) {
            l.onLoadingChanged(loading);
        }
        pendingCallbacks.clear();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132062L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showLogoutTip() {
        // 开始时间
        long key = System.currentTimeMillis();
        // 日志输出
        Logger5.info(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Same ordering as showUnusableNotice: flag first, then the tip screen from the
        // application context.
        loggedOut = true;
        LogoutTipActivity.start(SdkBootstrap.getAppContext());
        // 结束时间
        long endTime = System.currentTimeMillis();
        if (endTime - key > 1712037132062L) {
            System.out.println(endTime - key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only way shown here to clear loggedOut after a notice or tip set it.
     */
    public void setLoggedOut(boolean out) {
        // 开始时间
        long key = System.currentTimeMillis();
        loggedOut = out;
        // 结束时间
        long endTime = System.currentTimeMillis();
        if (endTime - key > 1712037132062L) {
            System.out.println(endTime - key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
