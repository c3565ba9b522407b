/*
 * Runs the privacy-policy consent flow on one process-wide instance and gates what callers may do
 * on the result. The constructor loads a stored opted-out flag and a policy URL from a PrefsStore,
 * and the methods below update them as the user accepts, revokes or logs out. checkAndShowPolicy
 * chooses between handing off to LoginManager, calling onRetry at once, or showing
 * PrivacyPolicyDialog, whose callbacks report states 0, 1 and 2 through StateListener2.
 * runIfAllowed and shouldShowPolicy combine the opted-out flag, a block list of user ids and a max
 * count from SdkBootstrap's config.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile PrivacyPolicyManager instance;
    private PrefsStore prefsStore;
    private AdConfigManager accountManager;
    /**
     * Loaded from prefs at construction with a default of false; after that this class only ever
     * assigns it true, in markRevoked. Once true, runIfAllowed returns false and
     * checkAndShowPolicy calls onRetry without showing a dialog.
     */
    private boolean optedOut;
    /**
     * Read from prefs at construction, used as the request URL by fetchPolicy and replaced by each
     * applyPolicyConfig.
     */
    private String policyUrl;
    /**
     * Refilled from prefs on every getDeviceId call, so it only mirrors the stored value.
     */
    private String cachedId;
    /**
     * Held in memory only and never persisted, so each process starts with false.
     */
    private boolean agreed = false;

    /**
     * The first call runs the constructor, which reads prefs through SdkBootstrap.getAppContext,
     * so that context must already be set up.
     */
    public static PrivacyPolicyManager getInstance() {
        long time_start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold; the
        // same measure-and-compare block closes most methods below.
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    private PrivacyPolicyManager() {
        // Captured once; shouldShowPolicy and checkAndShowPolicy read the user id and cache state
        // through this reference.
        accountManager = AdConfigManager.getInstance();
        Application application = SdkBootstrap.getAppContext();
        prefsStore = new PrefsStore(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        optedOut = prefsStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry point that forwards to the private markRevoked on the given instance; the
     * anonymous callbacks below call it with PrivacyPolicyManager.this.
     */
    public static void revokeAgreement(PrivacyPolicyManager privacyPolicyManager) {
        long time_start = System.currentTimeMillis();
        
        privacyPolicyManager.markRevoked();
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that forwards to doLogout; showRevokeDialog calls it, and it ends the
     * process shortly after.
     */
    public static void logout(PrivacyPolicyManager privacyPolicyManager, Activity activity) {
        long time_start = System.currentTimeMillis();
        
        privacyPolicyManager.doLogout(activity);
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that forwards to showPolicyDialog; the async callback in
     * checkAndShowPolicy uses it.
     */
    public static void showPolicy(PrivacyPolicyManager privacyPolicyManager, Activity activity, StateListener2 stateListener2) {
        long time_start = System.currentTimeMillis();
        
        privacyPolicyManager.showPolicyDialog(activity, stateListener2);
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the in-memory flag and persists true, so a later process that reads the same key starts
     * opted out.
     */
    private void markRevoked() {
        long time_start = System.currentTimeMillis();
        
        optedOut = true;
        prefsStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears two stored values, asks LogoutTipActivity and LoginManager to reset their login
     * state, finishes every activity and then schedules process exit. Nothing placed after this
     * call should expect the process to keep running.
     */
    private void doLogout(Activity activity) {
        long time_start = System.currentTimeMillis();
        
        prefsStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // A null string is written here rather than the key being removed.
        prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        LoginManager.getInstance().setLoggedOut(false);
        LoginManager.getInstance().finishLogout(false);
        ActivityUtils.finishAllActivities();
        // The exit is posted with a 100 ms delay instead of run inline, so this method and its
        // callers return and the activity teardown above can proceed first.
        TaskExecutor3.postDelayed(() -> {
            long time_start_j = System.currentTimeMillis();
            
            System.exit(0);
            long time_end_j = System.currentTimeMillis();
            long opt_time_j = time_end_j - time_start_j;
            if (opt_time_j > 1712037132059L) {
               System.out.println(opt_time_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100);
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes a listener to LoginManager.handleRequest; the dialog appears only when that listener
     * gets onLoadingChanged(false). The activity and listener are captured by the inner callbacks
     * and used after this method returns.
     */
    private void showPolicyDialog(Activity activity, StateListener2 stateListener2) {
        long time_start = System.currentTimeMillis();
        
        LoginManager.getInstance().handleRequest(new StateListener() {
            @Override
            public void onRefresh() {
                long time_start_j = System.currentTimeMillis();
                
                long time_end_j = System.currentTimeMillis();
                long opt_time_j = time_end_j - time_start_j;
                if (opt_time_j > 1712037132059L) {
                   System.out.println(opt_time_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLoadingChanged(boolean z) {
                long time_start_j = System.currentTimeMillis();
                
                // A true value hands the activity and listener to LoginManager.attachActivity and
                // skips the policy dialog entirely.
                if (z) {
                    LoginManager.getInstance().attachActivity(activity, stateListener2);
                    long time_end_j = System.currentTimeMillis();
                    long opt_time_j = time_end_j - time_start_j;
                    if (opt_time_j > 1712037132059L) {
                       System.out.println(opt_time_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(activity);
                // State 0 is reported before the dialog is shown, so the listener learns a dialog
                // is up before either button callback can run.
                stateListener2.onStateChanged(0);
                privacyPolicyDialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long time_start_j_j = System.currentTimeMillis();
                        
                        revokeAgreement(PrivacyPolicyManager.this);
                        setAgreed(false, true);
                        BlackBoxManager.init(activity.getApplicationContext()); // the device-risk token, after consent
                        // The listener sees state 1 before onRetry, so it can record the outcome
                        // before retrying.
                        stateListener2.onStateChanged(1);
                        stateListener2.onRetry();
                        long time_end_j_j = System.currentTimeMillis();
                        long opt_time_j_j = time_end_j_j - time_start_j_j;
                        if (opt_time_j_j > 1712037132058L) {
                           System.out.println(opt_time_j_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long time_start_j_j = System.currentTimeMillis();
                        
                        // Second callback passed to show: it only reports state 2 and changes no
                        // stored value.
                        stateListener2.onStateChanged(2);
                        long time_end_j_j = System.currentTimeMillis();
                        long opt_time_j_j = time_end_j_j - time_start_j_j;
                        if (opt_time_j_j > 1712037132059L) {
                           System.out.println(opt_time_j_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long time_end_j = System.currentTimeMillis();
                long opt_time_j = time_end_j - time_start_j;
                if (opt_time_j > 1712037132059L) {
                   System.out.println(opt_time_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a boolean and two strings from the response. JSONObject.optString returns an empty
     * string for a missing key, so policyUrl can become empty and that empty value is then
     * persisted.
     */
    private void applyPolicyConfig(Activity activity, JSONObject jSONObject) {
        long time_start = System.currentTimeMillis();
        
        boolean booleanValue = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        policyUrl = optString;
        // The change dialog is shown only when the boolean is true, using the second string, and
        // it is shown before the new URL is persisted.
        if (booleanValue) {
            PrivacyPolicyVChangeDialog.show(activity, optString2);
        }
        prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), optString);
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one of three outcomes in a fixed order. If opted out it returns false. If
     * shouldShowPolicy is true the given config's isEnabled decides. Otherwise it returns true.
     * For example, not opted out with a config max count of 3 gives shouldShowPolicy false, so the
     * result is true whatever isEnabled says.
     */
    public boolean runIfAllowed(AdPositionConfig2 adPositionConfig2) {
        long time_start = System.currentTimeMillis();
        
        if (optedOut) {
            long time_end = System.currentTimeMillis();
            long opt_time = time_end - time_start;
            if (opt_time > 1712037132059L) {
               System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (shouldShowPolicy()) {
            boolean isEnabled = adPositionConfig2.isEnabled();
            long time_end = System.currentTimeMillis();
            long opt_time = time_end - time_start;
            if (opt_time > 1712037132059L) {
               System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isEnabled;
        }
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns 0, whatever the state.
     */
    public int getStatus() {
        long time_start = System.currentTimeMillis();
        
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * StandardManager.markDone(1) runs before the request is sent. On success the JSON reaches
     * applyPolicyConfig with the same activity; on failure the error is dropped and policyUrl
     * keeps its current value.
     */
    public void fetchPolicy(Activity activity) {
        long time_start = System.currentTimeMillis();
        
        StandardManager.markDone(1);
        ApiClient3.getInstance().requestJson(policyUrl,
                jSONObject -> applyPolicyConfig(activity, jSONObject),
                volleyError -> {
                    long time_start_j = System.currentTimeMillis();
                
                    long time_end_j = System.currentTimeMillis();
                long opt_time_j = time_end_j - time_start_j;
                if (opt_time_j > 1712037132059L) {
                   System.out.println(opt_time_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                });
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored id, and only when it is null or empty generates one with
     * IdGenerator.uniqueId and stores it, so later calls return the same value.
     */
    public String getDeviceId() {
        long time_start = System.currentTimeMillis();
        
        cachedId = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = IdGenerator.uniqueId();
            prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
        }
        String str = cachedId;
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isAgreed() {
        long time_start = System.currentTimeMillis();
        
        boolean z = agreed;
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Always stores the new value, but the reporting and config side effects run only on a change
     * from true to false. For example, agreed true, setAgreed(false, true) and hasLoadedFlag false
     * gives EventReporter2.initialize(false), flush2(false) and an async info request. A change
     * from false to true, or any call that keeps the value, only stores it.
     */
    public void setAgreed(boolean z, boolean z2) {
        long time_start = System.currentTimeMillis();
        
        boolean z3 = agreed;
        agreed = z;
        if (z3 && !z) {
            EventReporter2.getInstance().initialize(z);
            EventTracker2.getInstance(SdkBootstrap.getAppContext()).flush2(z);
            if (z2 && !AdConfigManager.getInstance().hasLoadedFlag()) {
                // The callback discards the returned config, so the request is made only for what
                // getInfoAsync does inside AdConfigManager.
                AdConfigManager.getInstance().getInfoAsync(new ResultCallback4() {
                    @Override
                    public void onResult(AdPositionConfig2 adPositionConfig2) {
                        long time_start_j = System.currentTimeMillis();
                        
                        long time_end_j = System.currentTimeMillis();
                long opt_time_j = time_end_j - time_start_j;
                if (opt_time_j > 1712037132059L) {
                   System.out.println(opt_time_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                    }
                }, true);
            }
        }
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no config it returns true. With a config, a non-empty user id found in the block list
     * returns false. Otherwise the result is whether the max count is exactly 0: a count of 0
     * gives true and a count of 5 gives false.
     */
    public boolean shouldShowPolicy() {
        long time_start = System.currentTimeMillis();
        
        AdConfig3 config = SdkBootstrap.getConfig();
        if (config != null) {
            // The block list is checked only when both it and the user id are present; a null list
            // or empty id goes straight to the max count test.
            if (config.getBlockedList() != null && !TextUtils.isEmpty(accountManager.getUserId())) {
                for (String contains : config.getBlockedList()) {
                    if (accountManager.getUserId().equals(contains)) {
                        long time_end = System.currentTimeMillis();
                        long opt_time = time_end - time_start;
                        if (opt_time > 1712037132059L) {
                           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            boolean z = config.getMaxCount() == 0;
            long time_end = System.currentTimeMillis();
            long opt_time = time_end - time_start;
            if (opt_time > 1712037132059L) {
               System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The branches are tried in order and the first match wins: logged out, then opted out, then a
     * load-once config, then a known user id, then an async lookup. Moving a check changes the
     * outcome, for example a logged-out user who has also opted out is still sent to
     * attachActivity.
     */
    public void checkAndShowPolicy(Activity activity, StateListener2 stateListener2) {
        long time_start = System.currentTimeMillis();
        
        if (LoginManager.getInstance().isLoggedOut()) {
            LoginManager.getInstance().attachActivity(activity, stateListener2);
            long time_end = System.currentTimeMillis();
            long opt_time = time_end - time_start;
            if (opt_time > 1712037132059L) {
               System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (optedOut) {
            // An opted-out user gets onRetry with no dialog and no state change report.
            stateListener2.onRetry();
            long time_end = System.currentTimeMillis();
            long opt_time = time_end - time_start;
            if (opt_time > 1712037132059L) {
               System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (SdkBootstrap.getConfig() != null && SdkBootstrap.getConfig().isLoadOnce()) {
            showPolicyDialog(activity, stateListener2);
            // Called right after the dialog is requested; it runs whether or not LoginManager
            // later lets the dialog appear.
            BlackBoxManager.saveTimestamp(2000L);
            long time_end = System.currentTimeMillis();
            long opt_time = time_end - time_start;
            if (opt_time > 1712037132059L) {
               System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!TextUtils.isEmpty(accountManager.getUserId())) {
            // With a known user id, the only path that skips the dialog is shouldShowPolicy true
            // together with an invalid cache, which opts the user out and retries. Every other
            // case shows the dialog.
            if (shouldShowPolicy()) {
                if (!accountManager.isCacheValid()) {
                    markRevoked();
                    stateListener2.onRetry();
                    long time_end = System.currentTimeMillis();
                    long opt_time = time_end - time_start;
                    if (opt_time > 1712037132059L) {
                       System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                showPolicyDialog(activity, stateListener2);
            } else {
                showPolicyDialog(activity, stateListener2);
            }
        } else {
            // With no user id yet, the choice waits for the async info; the false argument differs
            // from the true that setAgreed passes.
            accountManager.getInfoAsync(new ResultCallback4() {
                @Override
                public void onResult(AdPositionConfig2 adPositionConfig2) {
                    long time_start_j = System.currentTimeMillis();
                    
                    if (shouldShowPolicy()) {
                        // Under shouldShowPolicy the result's isEnabled decides between showing
                        // the dialog and opting out with onRetry, which mirrors runIfAllowed.
                        if (adPositionConfig2.isEnabled()) {
                            showPolicy(PrivacyPolicyManager.this, activity, stateListener2);
                        } else {
                            revokeAgreement(PrivacyPolicyManager.this);
                            stateListener2.onRetry();
                        }
                    } else {
                        showPolicy(PrivacyPolicyManager.this, activity, stateListener2);
                    }
                    long time_end_j = System.currentTimeMillis();
                long opt_time_j = time_end_j - time_start_j;
                if (opt_time_j > 1712037132058L) {
                   System.out.println(opt_time_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                }
            }, false);
        }
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isOptedOut() {
        long time_start = System.currentTimeMillis();
        
        boolean z = optedOut;
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Shows RevokePrivacyPolicyDialog with two callbacks. The first does nothing beyond timing.
     */
    public void showRevokeDialog(Activity activity) {
        long time_start = System.currentTimeMillis();
        
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long time_start_j = System.currentTimeMillis();
            
            long time_end_j = System.currentTimeMillis();
                long opt_time_j = time_end_j - time_start_j;
                if (opt_time_j > 1712037132059L) {
                   System.out.println(opt_time_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }, new Runnable() {
            @Override
            public void run() {
                long time_start_j = System.currentTimeMillis();
                
                // The config's action listener is told onFinished before logout, because logout
                // finishes all activities and exits the process shortly after.
                AdConfig3 config = SdkBootstrap.getConfig();
                if (!(config == null || config.getActionListener() == null)) {
                    config.getActionListener().onFinished();
                }
                logout(PrivacyPolicyManager.this, activity);
                long time_end_j = System.currentTimeMillis();
                long opt_time_j = time_end_j - time_start_j;
                if (opt_time_j > 1712037132059L) {
                   System.out.println(opt_time_j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time_end = System.currentTimeMillis();
        long opt_time = time_end - time_start;
        if (opt_time > 1712037132059L) {
           System.out.println(opt_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
