/*
 * Exercises the anti-addiction dialogs one at a time. Each is shown over a freshly built Activity,
 * its buttons are clicked, and the listener calls are recorded as labels in calls, so their order
 * is checked with one toString comparison. The curfew test fakes the local hour by moving the
 * default time zone; tearDown restores the zone saved in setUp, so later tests see the real clock.
 * AppStateManager is given RecordingController, whose methods append fixed labels, to reveal which
 * dialog method the curfew check calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The anti-addiction dialogs and the curfew check. */
@RunWith(RobolectricTestRunner.class)
public class AccountAntiAddictionTest {

    /**
     * JUnit creates a new instance of the class for every test, so this log starts empty in each
     * one.
     */
    private final List<String> calls = new ArrayList<>();
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // A resumed Activity exists before any dialog's show() in the tests; the built controller
        // itself is not kept.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Shows the dialog, asserts that it is showing, and returns the latest Dialog Robolectric
     * recorded, whose findViewById the tests use to reach the layout's views.
     */
    private Dialog shown(BaseAntiDialog antiDialog) {
        antiDialog.show();
        assertTrue(antiDialog.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void registerHandsOnNameIdAccountAndPasswords() {
        // One slot per onRegister argument, in order: listener, real name, id number, account,
        // password, confirmation, checkbox state.
        Object[] sent = new Object[7];
        Dialog dialog = shown(RegisterDialog.newInstance(new RegisterDialog.RegisterListener() {
            @Override
            public void onRegister(AdEventListener d, String realName, String idNumber, String account,
                                   String password, String confirmPwd, boolean isChecked) {
                Object[] values = {d, realName, idNumber, account, password, confirmPwd, isChecked};
                System.arraycopy(values, 0, sent, 0, values.length);
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        }));
        ((EditText) dialog.findViewById(R.id.edt_real_name)).setText("Zhang San");
        ((EditText) dialog.findViewById(R.id.edt_ID)).setText("11010519491231002X");
        ((EditText) dialog.findViewById(R.id.edt_account)).setText("zhang");
        ((EditText) dialog.findViewById(R.id.edt_password)).setText("pw1");
        ((EditText) dialog.findViewById(R.id.edt_password_confirm)).setText("pw2");
        ((PrivacyCheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        // Slot 5 must hold "pw2" although the first password was "pw1", so the dialog hands on
        // both passwords as typed and leaves comparing them to the listener.
        dialog.findViewById(R.id.btn_register).performClick();
        assertEquals("Zhang San", sent[1]);
        assertEquals("11010519491231002X", sent[2]);
        assertEquals("zhang", sent[3]);
        assertEquals("pw2", sent[5]);
        assertEquals(true, sent[6]);

        // The close icon dismisses the dialog and calls onCancel once, so calls reads "[cancel]".
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[cancel]", calls.toString());
    }

    @Test
    public void touristModeAndItsTimeoutLeadOnward() {
        Dialog tourist = shown(TouristModeDialog.newInstance(new TouristModeDialog.TouristModeListener() {
            @Override
            public void onTouristMode() {
                calls.add("tourist");
            }

            @Override
            public void onGoLogin() {
                calls.add("login");
            }
        }));
        // The tourist button dismisses the dialog; the final "[tourist, register]" also shows that
        // it called onTouristMode and not onGoLogin.
        tourist.findViewById(R.id.btn_tourist_mode).performClick();
        assertFalse(tourist.isShowing());

        Dialog timeout = shown(TouristTimeoutDialog.newInstance(new TouristTimeoutDialog.TouristDialogListener() {
            @Override
            public void onRegister() {
                calls.add("register");
            }

            @Override
            public void onExit() {
                calls.add("exit");
            }
        }));
        // The go-register button of the timeout dialog calls onRegister, never onExit, and appends
        // after the tourist label.
        timeout.findViewById(R.id.btn_tourist_go_register).performClick();
        assertEquals("[tourist, register]", calls.toString());
    }

    @Test
    public void logoutAsksBeforeLoggingOut() {
        Dialog dialog = shown(LogoutDialog.newInstance(() -> calls.add("logout")));
        // Cancel must dismiss without calling the logout callback; a second dialog is built
        // because the first one has already been dismissed.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());

        dialog = shown(LogoutDialog.newInstance(() -> calls.add("logout")));
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("[logout]", calls.toString());
    }

    @Test
    public void confirmAndExitStyleConfirmsThroughTheSession() {
        // ConfirmButton.createButton(2) builds the dialog whose button reads "OK, exit" and
        // confirms through this listener on the SessionHolder singleton. The listener is cleared
        // at the end so it does not carry over to other tests.
        SessionHolder.getInstance().setConfirmListener(() -> calls.add("confirmed"));
        Dialog dialog = shown(ConfirmButton.createButton(2));
        TextView button = dialog.findViewById(R.id.tv_btn);
        assertEquals("OK, exit", button.getText().toString());
        button.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[confirmed]", calls.toString());
        SessionHolder.getInstance().setConfirmListener(null);
    }

    /** Moves the default time zone so that the local hour is the given one. */
    private void localHour(int hour) {
        // Derives a whole-hour UTC offset that turns the current UTC hour into the wanted one,
        // kept within -11..12. For example, at UTC 15, hour 23 gives (23-15) mod 24 = 8, so GMT+8;
        // hour 12 gives (-3+24) mod 24 = 21, which is above 12 and becomes -3, so GMT-3.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = ((hour - utcHour) % 24 + 24) % 24;
        if (offset > 12) {
            offset -= 24;
        }
        // "%+d" always prints a sign, which the GMT+h / GMT-h zone id needs, including "GMT+0" for
        // a zero offset.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    @Test
    public void curfewShowsTheCurfewNotice() {
        // RecordingController takes the place of the app's dialog controller, so whatever the
        // curfew task asks of it is recorded rather than shown.
        AppStateManager.getInstance().initialize(new RecordingController());
        localHour(23);
        assertTrue(CurfewCheckTask.isCurfewTime());
        // At hour 23 run() calls only the controller's dismissDialog, which records "curfew";
        // showDialog and refreshDialog are not called.
        new CurfewCheckTask().run();
        assertEquals("[curfew]", calls.toString());

        // At noon the same static check is false, and AppStateManager does not report itself
        // active.
        localHour(12);
        assertFalse(CurfewCheckTask.isCurfewTime());
        assertFalse(AppStateManager.getInstance().isActiveNow());
    }

    /**
     * Each DialogController method appends its own label; getDialog returns null and releaseDialog
     * does nothing, so only the three recording calls can be observed.
     */
    private final class RecordingController implements DialogController {
        @Override
        public void showDialog() {
            calls.add("limit");
        }

        @Override
        public void dismissDialog() {
            calls.add("curfew");
        }

        @Override
        public void refreshDialog() {
            calls.add("limit-long");
        }

        @Override
        public BaseAntiDialog getDialog() {
            return null;
        }

        @Override
        public void releaseDialog() {
        }
    }
}
