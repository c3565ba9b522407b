/*
 * Describes how events are delivered. post builds an AdEventListener2 for an EventBus, and
 * isCurrentThread tells whether the calling thread is already the delivery thread.
 * LooperPosterFactory ties both answers to one Looper, handing out a HandlerPoster bound to it.
 */
package unnamed;

import android.os.Looper;

/**
 * 发送策略
 */
public interface PosterFactory {
    /*
     * 发送
     * */
    AdEventListener2 post(EventBus eventBus);

    /**
     * 检测是不是当前线程
     */
    boolean isCurrentThread();

    /*
     * 那个线程looper发送
     * */
    class LooperPosterFactory implements PosterFactory {
        private final Looper looper;

        public LooperPosterFactory(Looper looper) {
            this.looper = looper;
        }

        @Override
        public AdEventListener2 post(EventBus eventBus) {
            // Each call builds a new HandlerPoster on the stored looper, so posters are not shared
            // between calls.
            return new HandlerPoster(eventBus, looper, 10);
        }

        /**
         * 我们检测是不是当前线程
         */
        @Override
        public boolean isCurrentThread() {
            // Looper.myLooper returns null on a thread without a looper, so on such a thread this
            // is true only if the stored looper is also null.
            return looper == Looper.myLooper();
        }
    }
}
