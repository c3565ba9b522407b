/*
 * Checks the device-risk token from two sides. The first test launches the main activity, accepts
 * the latest alert dialog and polls until TDRisk reports a non-empty black box. The second drives
 * BlackBoxManager directly to check that a callback registered from inside another callback is
 * still answered. After each test the privacy manager's opt-out flag goes back to false and a
 * stored preference entry is removed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.syvetor.main.MainActivity;

import cn.zenbedex.mobrisk.TDRisk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Once the user agrees to the policy shown at the start, the device-risk SDK starts and gives its token. */
@RunWith(RobolectricTestRunner.class)
public class NetBlackBoxTest {

    @After
    public void forgetTheAgreement() throws Exception {
        // The singleton's opt-out flag is private, so reflection is the only way the test can put
        // it back to false.
        Field passed = PrivacyPolicyManager.class.getDeclaredField("optedOut");
        passed.setAccessible(true);
        passed.set(PrivacyPolicyManager.getInstance(), false);
        // Also removes from PrefsHelper the entry whose key StringDecoder.decode produces, so the
        // next test starts without it.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).remove2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Test
    public void agreeingToThePolicyStartsTheRiskSdk() throws Exception {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs the posted work, so the policy dialog exists before it is read as the latest
        // AlertDialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The SDK answers asynchronously, so the loop idles the main looper every 20 ms of real
        // time and gives up after 5 seconds. The assertion then fails instead of hanging if no
        // token arrived.
        long end = System.currentTimeMillis() + 5000;
        while (TextUtils.isEmpty(TDRisk.getBlackBox()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(TextUtils.isEmpty(TDRisk.getBlackBox()));
    }

    /** A request made while the waiting requests are handed the token (here by one of them) is handed it too. */
    @Test
    public void aRequestMadeWhileTheTokenIsHandedOutGetsItToo() {
        // Clearing both pairs and saving a timestamp puts the static manager in a known state
        // before the request.
        BlackBoxManager.freshPair = null;
        BlackBoxManager.blackBoxPair = null;
        BlackBoxManager.saveTimestamp(2000L);
        List<String> answers = new ArrayList<>();
        // The first callback issues a second request while the manager is still handing out the
        // token. Both labels must reach the list, in this order.
        BlackBoxManager.requestBlackBox(token -> {
            answers.add("first");
            BlackBoxManager.requestBlackBox(again -> answers.add("second"));
        });
        // idleFor advances the paused main looper's clock by 5 seconds, running any delayed tasks
        // the manager posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[first, second]", answers.toString());
    }
}
