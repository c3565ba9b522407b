/*
 * Checks that ErrorToaster.showError returns true for a Volley TimeoutError and shows a toast with
 * the SDK's timeout-tip string, read back through Robolectric's ShadowToast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.TimeoutError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetErrorToasterTest {

    @Test
    public void timeoutShowsTheTimeoutTip() {
        Context context = RuntimeEnvironment.getApplication();
        boolean networkError = ErrorToaster.showError(context, new TimeoutError());
        assertTrue(networkError);
        assertEquals(context.getString(com.talratra.guang.base.R.string.yg_sdk_network_error_timeout_tips),
                ShadowToast.getTextOfLatestToast());
    }
}
