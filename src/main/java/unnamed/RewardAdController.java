/*
 * Singleton that decides whether to run a reward ad request and reports how it ends. A delay in
 * seconds arrives through onDelayReceived, and handlePendingDelay checks eligibility. These two
 * calls can come in either order: pendingDelay and inFlight coordinate them, and a five-second
 * timer covers a delay that has not yet arrived. requestAd either reports a debug amount or
 * creates an ad request whose completion result is posted to the server. Outcomes go through
 * onRequestDone, or through resetState on timeout; both publish a status event and notify the
 * reward component.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * 控制激励广告功能
 */
public class RewardAdController {

    /**
     * Sentinel that means no reward ad. A pendingDelay of 0 means no delay has been received yet,
     * so a real delay must be neither value.
     */
    public static final long NO_DELAY = -1;

    /**
     * 单例模式
     */
    private static volatile RewardAdController instance;
    private RewardAdController() {}
    public static RewardAdController getInstance() {
        // The volatile field and the second null check under the lock keep concurrent first calls
        // from creating two instances.
        if (instance == null) {
            synchronized (RewardAdController.class) {
                if (instance == null) {
                    instance = new RewardAdController();
                }
            }
        }
        return instance;
    }



    /**
     * 激励广告组件请求获取数据
     */
    public AdComponent request;

    /**
     * 延时
     */
    private final AtomicLong pendingDelay = new AtomicLong(0);
    /**
     * True while handlePendingDelay waits on the timer; onDelayReceived then acts on the delay at
     * once instead of storing it.
     */
    private AtomicBoolean inFlight = new AtomicBoolean(false);

    /**
     * 资格缓存（避免重复调用）
     */
    private Boolean eligible;


    /**
     * 发布状态事件
     */
    private void notifyStatus(boolean show) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + show;
        ComponentManager.Companion.getInstance().getStatusComponent().refresh();
        EventBus.getInstance().post(new StatusEvent(show));
    }

    /**
     * Timeout path: publishes a hidden status and reports a timeout to the reward component
     * instead of onRequestFinished.
     */
    private void resetState() {
        notifyStatus(false);
        ComponentManager.Companion.getInstance().getRewardComponent().onRequestTimeout();
    }

    /**
     * 检查是否有资格
     */
    public boolean isEligible() {
        // Computed once and cached, so later calls return the first result. The order of the
        // checks matters. A disabled feature makes the user ineligible first. Date expiry then
        // makes the user eligible even with a user id. Only after that does a user id or an active
        // flag make the user ineligible.
        if (eligible == null) {
            if (!PrefsManager.getInstance().isFeatureEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligible = false;
            } else if (PrefsManager.getInstance().isExpiredByDate()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligible = true;
            } else if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserComponent().getUserId()) ||
                      PrefsManager.getInstance().isFlagActive()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligible = false;
            } else {
                eligible = true;
            }
        }
        return eligible;
    }

    /**
     * 收到延迟时间
     */
    public void onDelayReceived(long seconds) {
        // A waiting handlePendingDelay is served right away. For example, handlePendingDelay
        // starts the timer with pendingDelay 0, and onDelayReceived(30) arrives within five
        // seconds; the timer is stopped and requestAd(30) runs.
        if (inFlight.get()) {
            inFlight.set(false);
            cancelTimer();
            if (seconds != NO_DELAY) {
                requestAd(seconds);
            } else {
                onRequestDone(false, false);
            }
        } else {
            // Without a waiter, the delay is kept for a later handlePendingDelay; a stored
            // NO_DELAY makes that call end the flow.
            pendingDelay.set(seconds);
        }
    }

    /**
     * 根据已收到的延迟时间处理请求
     */
    public void handlePendingDelay() {
        if (isEligible()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            long delay = pendingDelay.get();
            if (delay == 0) { // 尚未收到延迟时间，先等待
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // inFlight is set before the timer starts, so a delay arriving during the wait is
                // consumed rather than stored.
                inFlight.set(true);
                startTimer();
            } else if (delay == NO_DELAY) { // 不做激励广告
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                inFlight.set(false);
                onRequestDone(false, false);
            } else {
                // A stored delay is used directly; for example, 15 becomes requestAd(15), which
                // passes "15" as the delay parameter.
                inFlight.set(false);
                requestAd(delay);
            }
        } else {
            // 没有资格
            inFlight.set(false);
            onRequestDone(false, false);
        }
    }

    // 等待模式
    private Disposable timer;
    private void startTimer() {
        long delay=5 * 1000;
        // The timer and its callback run on the io scheduler, so onDelayElapsed runs off the
        // calling thread; the field holds only the latest subscription.
        timer = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onDelayElapsed);
    }
    private void onDelayElapsed(Long t) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // inFlight is cleared first, so a delay that arrives after the timeout is stored instead
        // of starting a request.
        inFlight.set(false);
        resetState();
    }
    public void cancelTimer() {
        if (timer != null) { timer.dispose(); }
    }

    // 请求结束
    private void onRequestDone(boolean requested, boolean success) {
        // requested tells the reward component whether an ad request was made; success feeds both
        // the status event and that component.
        notifyStatus(success);
        ComponentManager.Companion.getInstance().getRewardComponent().onRequestFinished(requested, success);
    }


    /**
     * 广告请求(★★核心在这里★★)
     */
    private void requestAd(long delaySeconds) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // ②检查调试数据，如果有则先上报
        if (tryReportSavedReward()) {
            return;
        }

        // ③请求广告
        cancelRequest();
        AdComponentParams adComponentParams = new AdComponentParams();
        adComponentParams.setPackageName(AppUtils4.getApplication());
        adComponentParams.setDelay(String.valueOf(delaySeconds));
        request = ComponentManager.Companion.getInstance().getAdProvider().create(adComponentParams);
        request.setListener(new AdComponentListener() {

            @Override
            public void onSuccess(String s) {
                // onSuccess ends the flow as requested but unsuccessful; only the completion path
                // can report a reward.
                super.onSuccess(s);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                onRequestDone(true, false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // ✅ 这里执行上报逻辑
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // onComplete reads the shared request field, which cancelRequest may have cleared;
                // a missing request or result ends as a failure.
                if (request == null) {
                    onRequestDone(true, false);
                    return;
                }
                HistoryItem reward_ = request.getResult();
                if (reward_ == null) {
                    onRequestDone(true, false);
                    return;
                }
                reportReward(reward_);//上报
            }
        });
        request.start();
    }

    /**
     * 取消上一次请求
     */
    private void cancelRequest() {
        if (request != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            request.cancel();
            request = null;
        }
    }

    /**
     * 尝试上报调试设置的奖励金额
     *
     * @return 是否已上报
     */
    private boolean tryReportSavedReward() {
        // Active only when debug is enabled and the saved amount is non-empty and differs from a
        // fixed string.
        if (!DebugConfig.isEnabled()) {
            return false;
        }
        String amount = InformationEdit.getAmount();
        if (!TextUtils.isEmpty(amount) &&
                !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(amount)) {

            HistoryItem historyItem = new HistoryItem();
            historyItem.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            historyItem.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
            historyItem.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
            historyItem.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // An amount that does not parse as a double returns false, so requestAd goes on
                // with a normal ad request.
                historyItem.setAmount(Double.parseDouble(amount));
            } catch (NumberFormatException e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // Returns true once the report has started, whatever its network result, so requestAd
            // stops there.
            reportReward(historyItem);
            return true;
        }
        return false;
    }


    /**
     * 触发上报
     */
    private void reportReward(HistoryItem item) {
        try {
            // Sends the name, id, value and time under fixed keys; the response comes back through
            // the success or error callback.
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getValue());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getTime());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString();
            ApiRequestClient2.getInstance().postRequestWithTimeout(
                    params,
                    response -> onReportSuccess(item, response),
                    error -> onRequestError(error)
            );

        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the JSON or starting the post ends the flow as requested
            // but failed.
            onRequestDone(true, false);
        }
    }


    /**
     * 上报奖励完成
     */
    private void onReportSuccess(HistoryItem reward, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // 保存已成功上报的记录
        PrefsManager.getInstance().saveBoolFlag(true);
        PrefsManager.getInstance().saveStringNoCommit(String.valueOf(reward.getId()));
        onRequestDone(true, true);
    }

    /**
     * 请求错误
     */
    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Any network error ends the flow as requested but failed; the error itself is not
        // inspected.
        onRequestDone(true, false);
    }
}
