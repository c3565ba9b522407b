/*
 * Robolectric tests of the permission screen that the main activity opens at start. Each test
 * starts MainActivity, picks the permission screen out of the started intents, builds it, and
 * checks its views, the results a recording callback collects, the stored refusal time and the
 * statistics events sent through StageReporter. The stored refusal time in the ad prefs is wiped
 * before and after every test, so the tests don't depend on their order.
 */
package com.syvetor.idiom.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.idiom.R;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrefsHelper;
import unnamed.StoragePermissions;
import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPermissionScreenTest {

    /**
     * Records each callback outcome in call order, so asserting its text checks both which
     * callbacks ran and how often.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Assigned to the screen's static callback field before a screen is built, so that screen
     * reports here.
     */
    private final IdiomCheckPermissionActivity.PermissionCallback callback = new IdiomCheckPermissionActivity.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            results.add("granted");
        }

        @Override
        public void onPermissionRejected() {
            results.add("rejected");
        }
    };

    @Before
    public void forgetEarlierRefusals() {
        // the ad prefs object and utilcode's activity list outlive a test's Application
        Utils.init(RuntimeEnvironment.getApplication());
        // Also run before each test, so a refusal left by an earlier or failed test can't skew the
        // first start.
        forgetRefusal();
    }

    @After
    public void forgetRefusal() {
        // every hidden key reads as the same empty name, so a stored time would meet other parts' flags
        PrefsHelper.getAdPrefs(RuntimeEnvironment.getApplication()).remove2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void denyAt(long time) {
        // Stores a chosen refusal time under the same decoded key the test clears, then commits
        // it.
        PrefsHelper prefs = PrefsHelper.getAdPrefs(RuntimeEnvironment.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        prefs.commit2();
    }

    /** The denial is written in the background. */
    private static boolean eventually(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times 20 ms apart, about two seconds in all, then checks once more so a
        // late success still counts.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    private Intent startedFromMain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the start opens counts
        }
        // setup drives the activity through create, start, postCreate, resume and visible.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next;
        // Other started intents are consumed and skipped; null means no permission screen was
        // started.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && IdiomCheckPermissionActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private JSONObject lastEvent(String name) throws Exception {
        // Keeps the last match, so a repeated event name reports its latest properties; null if
        // none was tracked.
        JSONObject found = null;
        for (JSONObject event : SensorsDataAPI.sharedInstance().getTrackedEvents()) {
            if (name.equals(event.getString("event"))) {
                found = event;
            }
        }
        return found;
    }

    @Test
    public void startOpensThePermissionScreenWhichExplainsAndFinishesGranted() throws Exception {
        Intent intent = startedFromMain();
        assertNotNull(intent);
        IdiomCheckPermissionActivity.mIdiomPermissionCallback = callback;
        // Built from the intent MainActivity sent, so the screen gets the same extras as in the
        // app.
        IdiomCheckPermissionActivity screen = Robolectric.buildActivity(IdiomCheckPermissionActivity.class, intent).setup().get();
        assertNotNull(screen.findViewById(R.id.title));
        // no phone-state permission is needed here, so only storage is explained
        assertEquals(View.GONE, screen.findViewById(R.id.permission_phonestate).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.permission_storage).getVisibility());
        // The screen finishes itself, and exactly one grant is recorded.
        assertTrue(screen.isFinishing());
        assertEquals("[granted]", results.toString());
        // These match StageReporter: stage C, choice C granted, and the consent flag true on
        // leaving.
        assertEquals("C", lastEvent("permission_stage").getJSONObject("properties").getString("stage"));
        assertTrue(lastEvent("permission_choice").getJSONObject("properties").getBoolean("C"));
        assertTrue(lastEvent("permission_consent").getJSONObject("properties").getBoolean("flag"));
    }

    @Test
    public void aRefusalIsRememberedForADay() throws Exception {
        // the screen the start opens, with the main business's callback
        IdiomCheckPermissionActivity screen = Robolectric.buildActivity(IdiomCheckPermissionActivity.class, startedFromMain()).setup().get();
        // what the dispatcher calls when the user refuses (the hidden permission lists leave the system nothing to ask)
        screen.onStorageNotPhoneStateDenied();
        // Polled until the stored refusal makes needRequestPermission false.
        assertTrue(eventually(() -> !IdiomCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication())));
        // the next start within the day opens no permission screen
        assertNull(startedFromMain());

        // a screen opened within the day refuses at once, without showing its text
        IdiomCheckPermissionActivity.mIdiomPermissionCallback = callback;
        // Built with no intent; the title lookup returning null shows no layout was set.
        IdiomCheckPermissionActivity again = Robolectric.buildActivity(IdiomCheckPermissionActivity.class).setup().get();
        assertNull(again.findViewById(R.id.title));
        assertTrue(again.isFinishing());
        assertEquals("[rejected]", results.toString());
    }

    @Test
    public void aRefusalOlderThanADayIsAskedAgain() {
        // 25 hours is 90,000,000 ms, past the 86,400,000 ms of a day, so the refusal has expired.
        denyAt(System.currentTimeMillis() - 25L * 60 * 60 * 1000);
        assertTrue(IdiomCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication()));
        // Expiry alone is enough for the start to open the screen again.
        assertNotNull(startedFromMain());
    }

    @Test
    public void belowAndroidQTheScreenAlsoExplainsAndAsksThePhoneState() throws Exception {
        // the key PrefsManager.hasKey looks for is hidden, so the day-old refusal's time stands for it
        denyAt(System.currentTimeMillis() - 25L * 60 * 60 * 1000);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is final, so it is set by reflection; P is API 28, below Q.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            Intent intent = startedFromMain();
            IdiomCheckPermissionActivity.mIdiomPermissionCallback = callback;
            IdiomCheckPermissionActivity screen = Robolectric.buildActivity(IdiomCheckPermissionActivity.class, intent).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.permission_phonestate).getVisibility());
            assertEquals("[granted]", results.toString());
            // F and E are the phone-state stage and choice keys that StageReporter sends.
            assertEquals("F", lastEvent("permission_stage").getJSONObject("properties").getString("stage"));
            assertTrue(lastEvent("permission_choice").getJSONObject("properties").getBoolean("E"));
        } finally {
            // Restored in finally, so a failing assertion doesn't leave other tests on API 28.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void deniedRequestResultRejectsWithoutRememberingWhenTheSystemWillNotAskAgain() {
        // Hands the callback over through requestPermission rather than the static field, then
        // builds a screen with no intent.
        IdiomCheckPermissionActivity.requestPermission(callback);
        IdiomCheckPermissionActivity screen = Robolectric.buildActivity(IdiomCheckPermissionActivity.class).setup().get();
        // Drops anything setup itself reported, so only the outcome of the request result is
        // checked.
        results.clear();
        // Request code 1 with a single denied grant result, as the system would deliver it.
        StoragePermissions.onRequestPermissionsResult(screen, 1, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("[rejected]", results.toString());
        // "never ask again" is not a refusal to remember for a day
        assertTrue(IdiomCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication()));

        results.clear();
        // The same screen and code then grant, which reports granted without a fresh screen.
        StoragePermissions.onRequestPermissionsResult(screen, 1, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[granted]", results.toString());
    }
}
