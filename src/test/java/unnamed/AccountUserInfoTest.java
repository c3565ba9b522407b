/*
 * Robolectric tests of the user service that ServiceLocator returns, covering how user-info
 * requests fail when neither a server nor a cached user is available. setUp supplies app info
 * through NetTestSupport before looking up the service, so every test sees the same token and
 * device id. The observer helper appends "ready" or "failed" to a shared list, so a test can count
 * how many registered listeners were told of an outcome and in what order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The user's info through the user service the app's start registers (AccountProxy over UserInfoManager). */
@RunWith(RobolectricTestRunner.class)
public class AccountUserInfoTest {

    private UserService users;

    @Before
    public void setUp() throws Exception {
        NetTestSupport.provideAppInfo("token", "imei");
        users = ServiceLocator.getService(UserService.class);
    }

    private UserInfoObserver observer(List<String> heard) {
        return new UserInfoObserver() {
            @Override
            public void onUserReady(UserInfo userInfo) {
                heard.add("ready");
            }

            @Override
            public void onFailure(String message) {
                heard.add("failed");
            }
        };
    }

    @Test
    public void userInfoWithoutServerOrCacheFailsForEveryoneWaiting() throws Exception {
        assertTrue(users instanceof AccountProxy);
        List<String> heard = new ArrayList<>();
        users.registerListener(observer(heard));
        AtomicReference<Object> first = new AtomicReference<>();
        AtomicReference<Object> second = new AtomicReference<>();
        // One AtomicReference takes both the success and the error value, so await returns
        // whichever one is delivered first.
        users.fetchUserInfo(first::set, first::set);
        // a second caller while the login is under way waits for the same answer
        users.fetchUserInfo(second::set, second::set);
        // Both callers get a VolleyError, so the failure reaches every caller waiting on the same
        // login, not only the first.
        assertTrue(NetTestSupport.await(first) instanceof VolleyError);
        assertTrue(NetTestSupport.await(second) instanceof VolleyError);
        assertNull(users.getUserInfo());
        // a listener that comes after the failure hears of it at once
        users.registerListener(observer(heard));
        // Two entries: one from the listener registered before the fetch and one from the listener
        // registered after the failure, each told exactly once.
        assertEquals("[failed, failed]", heard.toString());
    }

    @Test
    public void failedRefreshReachesTheErrorCallbackOfACallerWithoutASuccessCallback() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // A new UserInfoManager is used directly, and null is passed as the success callback, to
        // check that the failure still reaches the error callback.
        new UserInfoManager(RuntimeEnvironment.getApplication()).refreshUser(null, answer::set);
        assertTrue(NetTestSupport.await(answer) instanceof VolleyError);
    }

    @Test
    public void requestsForTheUserFailWithoutALoggedInUser() {
        AtomicReference<Object> answer = new AtomicReference<>();
        users.requestJsonApi("token", answer::set, answer::set);
        // Read without await: with no logged-in user, the error is delivered before requestJsonApi
        // returns.
        assertTrue(answer.get() instanceof VolleyError);
    }
}
