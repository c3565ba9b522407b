/*
 * Hosts the main screen and forwards its lifecycle to the main-business service taken from
 * ComponentManager. onCreate registers with the event bus, lets openPage choose the first page,
 * and starts the permission and privacy-policy checks. Once the policy listener's onRetry runs, it
 * sets up the update check and schedules ad loading. Whichever page is made, it reaches
 * onFragmentCreated and replaces the container's content. Each forward checks the service for
 * null, so without a service the activity shows only its layout and still joins and leaves the
 * bus.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.idiom.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEventHandler;
import unnamed.AdLoadBuilder;
import unnamed.DeviceInfoBuilder;
import unnamed.EventBus;
import unnamed.NavParams;
import unnamed.NetworkEventHandler;
import unnamed.DebugPanelLauncher;
import unnamed.PermissionEventHandler;
import unnamed.PermissionRequest;
import unnamed.PolicyCheckListener;
import unnamed.PrivacyPolicyManager;
import unnamed.SdkBootstrap;
import unnamed.SettingsEventHandler;
import unnamed.StatusEvent;
import unnamed.StringDecoder;
import unnamed.ToastEventHandler;
import unnamed.UpdateConfig;
import unnamed.UpdateInfoParser;

/** The launcher: hosts the main page that the main-business service makes. */
public class MainActivity extends AppCompatActivity implements IMainBusinessService.FragmentCallback {

    /**
     * Null when ComponentManager has no service; every lifecycle forward and event handler checks
     * it.
     */
    private IMainBusinessService mainBusiness;
    /**
     * The last page placed in main_container, or null until onFragmentCreated has run.
     */
    private LayoutBaseFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registration comes before mainBusiness is assigned, which is why the handlers below
        // check it for null.
        EventBus.getInstance().register(this);
        mainBusiness = ComponentManager.getInstance().getMainBusinessService();
        if (mainBusiness != null) {
            // The service sees the creation, with any saved state, before the page is chosen.
            mainBusiness.onActivityCreate(this, savedInstanceState);
            // An empty NavParams; openPage decides between the static page and the main page.
            openPage(new NavParams());
            // permissionRequest is a field initializer, so it already exists here even though it
            // is declared after onCreate.
            mainBusiness.checkPermission(permissionRequest);
            // The listener wraps the service's privacy callback, and onRetry adds work after the
            // superclass's own handling.
            PrivacyPolicyManager.getInstance().checkAndShowPolicy(this, new PolicyCheckListener(this, mainBusiness.getPrivacyCallback()) {
                @Override
                public void onRetry() {
                    super.onRetry();
                    // the app's update check, a request like the SDK's: only once the policy has passed; the server's
                    // answer is parsed into the update, a newer one not ignored is offered
                    UpdateConfig.getInstance().setUpdateParser(new UpdateInfoParser()).setCheckUrl(DeviceInfoBuilder.buildSignature(
                            DeviceInfoBuilder.getChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // Ad loading is scheduled only after the update check has been configured.
                    AdLoadBuilder.create().schedule();
                }
            });
        }
        // The debug panel opens whenever SdkBootstrap reports debug mode, whether or not a service
        // exists.
        if (SdkBootstrap.isDebugEnabled()) DebugPanelLauncher.showDebugPanel(this);
    }

    /** Told by the main business whether the permission screen is shown before the app goes on. */
    private final PermissionRequest permissionRequest = new PermissionRequest() {
        @Override
        public void onPermissionNeeded() {
        }

        @Override
        public void onPermissionGranted() {
        }
    };

    /**
     * The static page where the product's channel matches (the main business's check), else the main page.
     */
    private void openPage(NavParams params) {
        // When the channel matches, only the static page is tried. If it comes back null, the
        // method still returns, so the container stays empty and the main page is not made.
        if (mainBusiness.isProductChannelMatched()) {
            try {
                LayoutBaseFragment staticPage = mainBusiness.createStaticFragment(params);
                if (staticPage != null) {
                    onFragmentCreated(staticPage);
                }
                return;
            } catch (RuntimeException hiddenRoute) {
                // the static page's route path is a hidden string, which ARouter refuses: the main page shows
            }
        }
        // This activity is passed as the callback, so the main page arrives through
        // onFragmentCreated.
        mainBusiness.createMainFragment(this, params, this);
    }

    /** Shows the main page in the container. */
    @Override
    public void onFragmentCreated(LayoutBaseFragment fragment) {
        // Kept for getMainFragment. A later call replaces both the field and the fragment shown.
        mainFragment = fragment;
        // commitAllowingStateLoss lets the replace go through after state has been saved, but the
        // change is lost if the activity is recreated from that state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .commitAllowingStateLoss();
    }

    public LayoutBaseFragment getMainFragment() {
        return mainFragment;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mainBusiness != null) {
            mainBusiness.onActivityStart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainBusiness != null) {
            mainBusiness.onActivityResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainBusiness != null) {
            mainBusiness.onActivityPause(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mainBusiness != null) {
            mainBusiness.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainBusiness != null) {
            mainBusiness.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching an activity that is
        // being destroyed.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    // The subscriptions that SubscriberIndex lists for this activity.

    /** The privacy settings were confirmed: the main business refreshes its page. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSettingsEvent(SettingsEventHandler event) {
        // true marks a refresh caused by the settings event; onStatusEvent passes false.
        if (mainBusiness != null) {
            mainBusiness.onRefresh(true);
        }
    }

    /** The reward status changed: the main business refreshes its page. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStatusEvent(StatusEvent event) {
        if (mainBusiness != null) {
            mainBusiness.onRefresh(false);
        }
    }

    /**
     * The remaining handlers are empty, so these events are received but change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNetworkEvent(NetworkEventHandler event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastEvent(ToastEventHandler event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAdEvent(AdEventHandler event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEventHandler event) {
    }

    /** Takes a result handed back to the main page (MainActivityCallback). */
    public void handleResult(String result) {
    }
}
