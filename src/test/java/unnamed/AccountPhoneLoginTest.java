/*
 * Runs the AdConfigService from ServiceLocator, which must be an AdRequestManager, with no server
 * reachable. fetchConfig requests an SMS code for a phone number, and requestData logs in with the
 * number and a code. Both report (success, code, message, data) through a callback that is
 * captured in an AtomicReference and awaited.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Phone and SMS-code login, through the service the app's start registers. */
@RunWith(RobolectricTestRunner.class)
public class AccountPhoneLoginTest {

    private AdConfigService service;

    @Before
    public void setUp() throws Exception {
        NetTestSupport.provideAppInfo("token", "imei");
        service = ServiceLocator.getService(AdConfigService.class);
    }

    @Test
    public void requestingACodeAnswersTheCaller() throws Exception {
        assertTrue(service instanceof AdRequestManager);
        AtomicReference<Object[]> result = new AtomicReference<>();
        // The four callback arguments are packed into one array, so a single await returns all of
        // them together.
        service.fetchConfig("13800000000", (success, code, message, data) ->
                result.set(new Object[]{success, code, message, data}));
        Object[] answer = NetTestSupport.await(result);
        assertNotNull(answer);
        // the server's address is hidden, so the request fails and the caller hears of it
        assertEquals(false, answer[0]);
        // Even on failure the data argument is a JSONObject, not null.
        assertTrue(answer[3] instanceof JSONObject);
    }

    @Test
    public void aFailedLoginKeepsNoToken() throws Exception {
        AtomicReference<Boolean> result = new AtomicReference<>();
        service.requestData("13800000000", "1234", (success, code, message, data) -> result.set(success));
        assertFalse(NetTestSupport.await(result));
        // After the failed login the token is the empty string, the service is not enabled and its
        // timeout is 0: nothing from a login was kept.
        assertEquals("", service.getToken());
        assertFalse(service.isEnabled());
        assertEquals(0L, service.getTimeout());
    }
}
