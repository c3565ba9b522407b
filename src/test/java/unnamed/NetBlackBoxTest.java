/*
 * Drives the real MainActivity through Robolectric. setup() runs the activity through create,
 * start and resume, and idling the main looper lets the policy dialog appear. Clicking the
 * dialog's positive button is the user's agreement. The test then polls the SDK's black box for up
 * to five seconds, idling every 20 ms. The @After method clears the stored state so that later
 * tests start from the same point.
 */
package unnamed;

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

/** Once the user agrees to the policy shown at the start, the device-risk SDK starts and gives its token. */
@RunWith(RobolectricTestRunner.class)
public class NetBlackBoxTest {

    @After
    public void forgetTheAgreement() throws Exception {
        // The singleton's private optedOut field is written back to false. The field is looked up
        // by name, so renaming it makes this method throw NoSuchFieldException at runtime.
        Field passed = PrivacyPolicyManager.class.getDeclaredField("optedOut");
        passed.setAccessible(true);
        passed.set(PrivacyPolicyManager.getInstance(), false);
        // The prefs entry is also removed, under the key that StringDecoder.decode returns for
        // these arguments.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).remove2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Test
    public void agreeingToThePolicyStartsTheRiskSdk() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // If no dialog was shown, getLatestAlertDialog() returns null and the click on the next
        // line fails with a NullPointerException.
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long end = System.currentTimeMillis() + 5000;
        while (TextUtils.isEmpty(TDRisk.getBlackBox()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(TextUtils.isEmpty(TDRisk.getBlackBox()));
    }
}
