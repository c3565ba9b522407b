package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The privacy policy: asked on first start, asked again after a refusal, not asked again once agreed. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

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

    @After
    public void forgetTheAgreement() throws Exception {
        // the manager is one per process and outlives a test's Application
        Field passed = PrivacyPolicyManager.class.getDeclaredField("optedOut");
        passed.setAccessible(true);
        passed.set(PrivacyPolicyManager.getInstance(), false);
    }

    private AlertDialog check(Activity activity) {
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void policyIsAskedUntilAgreedAndThenPassesAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog first = check(activity);
        assertEquals("[state0]", heard.toString());
        press(first, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[state0, state2]", heard.toString());

        AlertDialog second = check(activity);
        assertNotSame(first, second);
        press(second, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[state0, state2, state0, state1, retry]", heard.toString());

        // agreed: the next check passes without a dialog
        assertSame(second, check(activity));
        assertEquals("[state0, state2, state0, state1, retry, retry]", heard.toString());
    }
}
