/*
 * Drives the LoginManager singleton with WebLaunchConfig answers built by answer(). handleRequest
 * then starts LogoutTipActivity or AppUnusableNoticeActivity and reports loading through listener.
 * started() drains Robolectric's queue of started activities. usableAgain resets LoginManager
 * after every test, because its state carries over from test to test within the JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.main.MainActivity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The server's login answer gates the app: logged out (tip) or unusable (notice). */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {

    private final List<Boolean> loading = new ArrayList<>();

    private final StateListener listener = new StateListener() {
        @Override
        public void onLoadingChanged(boolean isLoading) {
            loading.add(isLoading);
        }

        @Override
        public void onRefresh() {
        }
    };

    /**
     * As onLoginResult reads it in these tests: statusCode 200 marks a successful answer,
     * fullScreen true makes the app unusable, and showToolbar true marks the account logged out.
     */
    private static WebLaunchConfig answer(boolean unusable, boolean loggedOut) {
        WebLaunchConfig config = new WebLaunchConfig();
        config.statusCode = 200;
        config.fullScreen = unusable;
        config.showToolbar = loggedOut;
        return config;
    }

    /**
     * Pops every pending started-activity intent, so each call returns only the activities started
     * since the previous call and leaves the queue empty.
     */
    private static List<String> started() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null;
                intent = shadowOf(app).getNextStartedActivity()) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    @After
    public void usableAgain() {
        // A usable, not-logged-out answer followed by clearing the logged-out flag undoes whatever
        // state a test left in the singleton.
        LoginManager.getInstance().onLoginResult(answer(false, false));
        LoginManager.getInstance().setLoggedOut(false);
    }

    @Test
    public void aLoggedOutAccountShowsTheLogoutTip() {
        LoginManager.getInstance().onLoginResult(answer(false, true));
        LoginManager.getInstance().handleRequest(listener);
        assertTrue(started().contains(LogoutTipActivity.class.getName()));
        // handleRequest reported loading exactly once, with true.
        assertEquals("[true]", loading.toString());
        assertTrue(LoginManager.getInstance().isLoggedOut());
    }

    @Test
    public void anUnusableAppShowsTheNoticeAndStaysUnusable() {
        LoginManager.getInstance().onLoginResult(answer(true, false));
        assertTrue(LoginManager.getInstance().isUnusable());
        LoginManager.getInstance().handleRequest(listener);
        assertTrue(started().contains(AppUnusableNoticeActivity.class.getName()));
        assertEquals("[true]", loading.toString());
    }

    @Test
    public void aFailedAnswerChangesNothing() {
        WebLaunchConfig failed = answer(true, true);
        // Status 500 makes onLoginResult ignore both flags, so fullScreen true does not make the
        // app unusable.
        failed.statusCode = 500;
        LoginManager.getInstance().onLoginResult(failed);
        assertFalse(LoginManager.getInstance().isUnusable());
    }

    @Test
    public void theStartOfALoggedOutAccountShowsTheLogoutTipInsteadOfThePolicy() throws Exception {
        // the policy manager is one per process: its policy is not yet passed
        Field passed = PrivacyPolicyManager.class.getDeclaredField("optedOut");
        passed.setAccessible(true);
        // Without resetting this field, an earlier test in the same JVM could leave the singleton
        // past its policy, and the start below would skip the policy step altogether.
        passed.set(PrivacyPolicyManager.getInstance(), false);
        // the server's answer of an earlier run: this account was logged out
        LoginManager.getInstance().onLoginResult(answer(false, true));
        // Drains the intents started so far, so the check after MainActivity's start sees only
        // what that start caused.
        started();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs the work posted during start-up before the started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started().contains(LogoutTipActivity.class.getName()));
        assertTrue(LoginManager.getInstance().isLoggedOut());
        // No AlertDialog was shown, so the tip came in place of a policy dialog rather than
        // alongside one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
