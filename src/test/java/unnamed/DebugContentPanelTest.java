/*
 * Tests the debug-only start paths of MainActivity and the compliance checklist in
 * StandardManager. debugMode reinitialises the SDK with verbose on or off before each activity is
 * built. Depending on that mode and on whether the requested permission is granted, a toast, an
 * alert dialog or nothing appears. hasText and find walk a view tree depth first to locate the
 * dialog's contents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.syvetor.main.MainActivity;
import com.syvetor.main.debug.InformationEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DebugContentPanelTest {

    /** Hidden keys all read as "": a flag another start stored would be read back as the denial time. */
    @org.junit.Before
    public void clearPrefs() {
        PrefsHelper.getAdPrefs(AppUtils4.getApplication()).clear2();
    }

    private static void debugMode(boolean on) {
        // verbose is the debug switch, and init runs again in each test before the activity
        // starts.
        SdkBootstrap.init(RuntimeEnvironment.getApplication(), AdConfig3.builder().verbose(on).build());
    }

    /** In debug mode the start asks for the panel's permission; its (hidden) name is not granted: a notice shows. */
    @Test
    public void debugStartRequestsPanel() {
        debugMode(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Any toast counts; its text is not checked.
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void releaseStartOpensNoPanel() {
        debugMode(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * With the permission it asks for granted (its hidden name, "" here, which no device grants), the debug start
     * opens the panel with its models' items, and an edited value is applied (InformationEdit's amount).
     */
    @Test
    public void debugStartWithPermissionGrantedOpensPanelAndAppliesEdit() {
        Application app = RuntimeEnvironment.getApplication();
        // Puts the name StringDecoder returns into the app's own requested permissions and grants
        // it, so the debug start finds it granted.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})};
        shadowOf(app).grantPermissions(info.requestedPermissions);
        debugMode(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The search starts from the window's decor view, so every view the dialog holds is
        // covered.
        View content = dialog.getWindow().getDecorView();
        // The panel lists the package name as one of its items.
        assertTrue(hasText(content, activity.getPackageName()));
        // The first EditText in depth-first order is the field that gets edited.
        EditText input = find(content, EditText.class);
        input.setText("12.5");
        // The apply button is taken as the third child of the input's row.
        ViewGroup row = (ViewGroup) input.getParent();
        ((Button) row.getChildAt(2)).performClick();
        // The amount is kept as the text entered, "12.5".
        assertEquals("12.5", InformationEdit.getAmount());
    }

    /** Compliance checklist: only in debug mode, only 20 s after the first check, and once. */
    @Test
    public void standardChecklistShowsOnceAfterDelay() {
        debugMode(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dialogs from the activity's own start are cleared, so only those opened by checkStandard
        // are counted.
        ShadowAlertDialog.reset();
        StandardManager.checkStandard(activity);
        // Before the delay has passed, nothing shows.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // 21 s on the system clock passes the 20 s delay.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        StandardManager.checkStandard(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ShadowAlertDialog.reset();
        // A third call shows nothing, because the checklist shows only once.
        StandardManager.checkStandard(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Item 0 stays disallowed until markDone(0).
        assertFalse(StandardManager.isItemAllowed(0));
        StandardManager.markDone(0);
        assertTrue(StandardManager.isItemAllowed(0));
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares with the CharSequence as it is, so only an exact text match
        // counts.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
