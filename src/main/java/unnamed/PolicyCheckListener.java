/*
 * Implements StateListener2 for the privacy check, taking the activity and the privacy callback at
 * construction and using them only in onRetry.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.main.ResultCallback;

/**
 * The host's answer to the privacy policy check at the start: once the policy has passed (agreed now or before),
 * the main business's privacy callback hears of it and the policy's update is asked for.
 */
public class PolicyCheckListener implements StateListener2 {

    private final Activity activity;
    private final ResultCallback<Boolean> privacyCallback;

    public PolicyCheckListener(Activity activity, ResultCallback<Boolean> privacyCallback) {
        this.activity = activity;
        this.privacyCallback = privacyCallback;
    }

    /**
     * State changes are ignored; only onRetry acts.
     */
    @Override
    public void onStateChanged(int newState) {
    }

    @Override
    public void onRetry() {
        // A null privacy callback is skipped, yet the policy is still fetched, after the callback
        // has heard true.
        if (privacyCallback != null) {
            privacyCallback.onResult(true);
        }
        PrivacyPolicyManager.getInstance().fetchPolicy(activity);
    }
}
