/*
 * Drives `PrivacyPolicyManager` through Robolectric dialogs and records what its listener hears as
 * strings in `heard`, so each test asserts the exact order of state changes and retries. The first
 * test calls `checkAndShowPolicy` directly. The other two start `MainActivity` and watch an
 * `EventBus` subscriber or a `MockWebServer`. Because the manager is a process-wide singleton and
 * the agreement is persisted, `forgetTheAgreement` resets both before and after every test;
 * without it, a test's outcome would depend on which test ran earlier.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.syvetor.main.MainActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The privacy policy: asked on first start, asked again after a refusal, not asked again once agreed. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    /**
     * Shared by the listener and `SettingsHeard`. Entries are "state" followed by the new state
     * number, "retry" or "settings".
     */
    private final List<String> heard = new ArrayList<>();

    private final StateListener2 listener = new StateListener2() {
        @Override
        public void onStateChanged(int newState) {
            heard.add("state" + newState);
        }

        @Override
        public void onRetry() {
            heard.add("retry");
        }
    };

    @Before
    @After
    public void forgetTheAgreement() throws Exception {
        // the manager is one per process and outlives a test's Application
        Field passed = PrivacyPolicyManager.class.getDeclaredField("optedOut");
        passed.setAccessible(true);
        // Puts `optedOut` back to false on the singleton, the value the last test checks becomes
        // true once the policy is agreed.
        passed.set(PrivacyPolicyManager.getInstance(), false);
        // the agreement is stored under a hidden key, which every hidden key shares (read by the main business too)
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).remove2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs one check, drains the main looper so any dialog is built, and returns the latest dialog
     * Robolectric saw. When the check shows none, this is the dialog from the previous step, which
     * the first test relies on.
     */
    private AlertDialog check(Activity activity) {
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks the button, then idles the looper so the click handler and the listener callbacks
     * finish before the caller asserts.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void policyIsAskedUntilAgreedAndThenPassesAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A first check reports state 0 before the dialog is answered; refusing adds state 2.
        AlertDialog first = check(activity);
        assertEquals("[state0]", heard.toString());
        press(first, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[state0, state2]", heard.toString());

        // A refusal is not remembered: a new dialog appears, and agreeing adds state 1 followed by
        // a retry.
        AlertDialog second = check(activity);
        assertNotSame(first, second);
        press(second, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[state0, state2, state0, state1, retry]", heard.toString());

        // agreed: the next check passes without a dialog
        assertSame(second, check(activity));
        // The passing check adds only a retry, with no state change and no new dialog.
        assertEquals("[state0, state2, state0, state1, retry, retry]", heard.toString());
    }

    /** What the main business's privacy callback posts once the policy has passed. */
    public class SettingsHeard {
        @Subscribe
        public void onSettings(SettingsEventHandler event) {
            heard.add("settings");
        }
    }

    @Test
    public void startAsksForThePolicyAndTheMainBusinessHearsTheAgreement() {
        SettingsHeard subscriber = new SettingsHeard();
        // Registered before the activity starts so the post made after agreement is not missed. It
        // is unregistered in `finally` so a failing assertion leaves no subscriber for later
        // tests.
        EventBus.getInstance().register(subscriber);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(refused.isShowing());
            press(refused, DialogInterface.BUTTON_NEGATIVE);
            // The listener field is never handed to the manager in this test, so `heard` stays
            // empty unless the settings event is posted; a refusal posts none.
            assertTrue(heard.isEmpty());

            // refused: the next start asks again
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog agreed = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(refused, agreed);
            press(agreed, DialogInterface.BUTTON_POSITIVE);
            assertEquals("[settings]", heard.toString());
            // After agreement `isOptedOut` reads true, which is why `forgetTheAgreement` must set
            // it back for the next test.
            assertTrue(PrivacyPolicyManager.getInstance().isOptedOut());
        } finally {
            EventBus.getInstance().unregister(subscriber);
        }
    }

    @Test
    public void onceAgreedTheStartAsksForAPolicyUpdateAndShowsTheNewVersion() throws Exception {
        // The server binds to loopback on a free port. Its URL goes into the system property
        // `DeviceInfoBuilder.SERVER_PROPERTY`, and the `finally` block clears it so later tests do
        // not reach a closed server.
        try (MockWebServer server = new MockWebServer()) {
            // the update's answer: its hidden names all read as "", so "changed" and its text share one name
            // every request gets it (the start's update check too, which reads no newer version from it)
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody("{\"\":{\"\":true}}");
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty(DeviceInfoBuilder.SERVER_PROPERTY, server.url("/").toString());
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
            press(policy, DialogInterface.BUTTON_POSITIVE);
            // At least one request must reach the server within ten seconds; `takeRequest` returns
            // null on timeout.
            assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
            AlertDialog changed = null;
            // Polls up to 200 times, 20 ms apart (about four seconds), until a dialog other than
            // the policy one is the latest. If none appears, `changed` stays the policy dialog and
            // the assertions below fail.
            for (int i = 0; i < 200 && (changed = ShadowAlertDialog.getLatestAlertDialog()) == policy; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(changed.isShowing());
            assertEquals(RuntimeEnvironment.getApplication().getString(com.talratra.guang.R.string.privacy_policy_changed_title),
                    shadowOf(changed).getTitle().toString());
            // The message is the text of the served body's inner value.
            assertEquals("true", shadowOf(changed).getMessage().toString());
        } finally {
            System.clearProperty(DeviceInfoBuilder.SERVER_PROPERTY);
        }
    }
}
