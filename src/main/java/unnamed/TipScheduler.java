/*
 * Shows a permission tip screen half a second after a request, unless it is cancelled first.
 * showTip cancels any pending request, stores the text, and queues a delayed message on a Handler
 * bound to the main looper. When the message arrives, TipHandler starts PermissionTipActivity with
 * the stored text. cancelTip removes the queued message and posts a FinishEvent, so each showTip
 * also sends that event before it schedules.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

/**
 * 提示管理调度器
 */
public class TipScheduler {

    /**
     * 显示提示的消息
     */
    private final int MSG_SHOW_TIP = 1;

    /**
     * 提示的内容
     */
    private String tipText;

    private Handler handler;

    public TipScheduler() {
        // Binding to the main looper makes the activity launch run on the UI thread, whichever
        // thread calls showTip.
        handler = new TipHandler(Looper.getMainLooper());
    }

    public static String getText(TipScheduler tipScheduler) {
        long beginTime = System.currentTimeMillis();
        // The field is read when the message is handled, not when it is queued, so the text from
        // the latest showTip is the one shown.
        String toastText = tipScheduler.tipText;
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1712037132129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toastText;
    }

    /**
     * 延迟显示权限提示页面
     *
     * @param text
     */
    public void showTip(String text) {
        long beginTime = System.currentTimeMillis();
        // Cancelling first leaves at most one pending show message, so fast repeated calls give a
        // single screen 500 ms after the last call.
        cancelTip();
        tipText = text;
        Message msg = handler.obtainMessage(MSG_SHOW_TIP);
        handler.sendMessageDelayed(msg, 500);
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1712037132129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消待显示的提示并发送事件
     */
    public void cancelTip() {
        long beginTime = System.currentTimeMillis();
        // Only a message still in the queue is removed; a screen that is already open is reached
        // only through the event posted next.
        handler.removeMessages(MSG_SHOW_TIP);
        EventBus.getInstance().post(
                new PermissionTipActivity.FinishEvent());
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1712037132129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An inner, non-static class, so it can read the enclosing scheduler's tipText through
     * TipScheduler.this.
     */
    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long beginTime = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_SHOW_TIP:
                    // 启动权限提示页面
                    Context context = SdkBootstrap.getAppContext();
                    Intent it = new Intent();
                    // NEW_TASK is required because the activity is started from an application
                    // context, not from an Activity.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.setClass(context, PermissionTipActivity.class);
                    it.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getText(TipScheduler.this));
                    context.startActivity(it);
                    break;
            }
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1712037132129L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
