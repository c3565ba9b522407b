/*
 * One shared instance keeps the current payment's PayCallback. Whoever gets the result hands it to
 * getResultCallback, which relays it to whatever callback is set at that moment.
 */
package unnamed;

import android.util.Pair;

/** Holds the callback of the WeChat payment under way and hands the result on to it. */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private PayCallback payCallback;

    private final PayCallback resultCallback = new PayCallback() {
        @Override
        public void onResult(Pair<Integer, String> result) {
            // Reading the field once means the null check and the call see the same callback.
            PayCallback callback = payCallback;
            if (callback != null) {
                callback.onResult(result);
            }
        }
    };

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public PayCallback getResultCallback() {
        return resultCallback;
    }
}
