/*
 * Starts MainActivity so that the app registers its services, then takes the presenter returned by
 * ModelContract's service and drives its login flow. onInfoLoaded shows the login dialog; its
 * buttons are clicked and its toasts are compared with the app's string resources. listener
 * records the login outcomes, and every test expects none of them to fire. The presenter outlives
 * each test, so tearDown dismisses every dialog Robolectric saw shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.syvetor.main.MainActivity;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;
import com.talratra.guang.pack.view.PrivacyCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The anti-addiction login presenter, as the running app's model service provides it. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private UpdateCallback presenter;

    /**
     * Records each login outcome under a fixed label; an empty calls list means no success,
     * failure or cancel was reported.
     */
    private final AdRequestParams listener = new EmptyLoginListener() {
        @Override
        public void onLoginSuccess(GameAccountLoginResponse response) {
            calls.add("success");
        }

        @Override
        public void onLoginFailed(String reason) {
            calls.add("failed");
        }

        @Override
        public void onLoginCancel() {
            calls.add("cancel");
        }
    };

    @Before
    public void setUp() {
        // setup() runs MainActivity's start, which registers the services before ModelContract is
        // looked up.
        Robolectric.buildActivity(MainActivity.class).setup();
        presenter = ServiceLocator.getService(ModelContract.class).getService();
    }

    @After
    public void tearDown() {
        // the presenter and its dialogs live as long as the app's model service
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    /**
     * onInfoLoaded(listener) makes the presenter show its login dialog; the latest shown Dialog is
     * taken as that dialog and must be showing.
     */
    private Dialog loginDialog() {
        presenter.onInfoLoaded(listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Resolves a resource id to its text, so the toasts are compared with the app's own strings
     * rather than literals.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void loginAsksForThePrivacyBoxThenForAPassword() {
        Dialog dialog = loginDialog();
        ((EditText) dialog.findViewById(R.id.edt_account)).setText("zhang");
        // With an account but the privacy box unchecked, login stops at the privacy toast. Once
        // the box is checked, the refusal moves on to the password, since none was typed.
        dialog.findViewById(R.id.btn_login).performClick();
        assertEquals(string(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error),
                ShadowToast.getTextOfLatestToast());

        ((PrivacyCheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.btn_login).performClick();
        assertEquals(string(R.string.module_anti_addiction_dialog_login_password_error),
                ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void touristButtonOffersTouristPlayThenLeadsBackToLogin() {
        // The session's stopped flag is raised for this test and lowered again at its end.
        SessionHolder.getInstance().setStopped(true);
        Dialog login = loginDialog();
        // The tourist button replaces the login dialog with the tourist dialog, recognised by its
        // btn_tourist_go_login view.
        login.findViewById(R.id.btn_tourist_mode).performClick();
        assertFalse(login.isShowing());
        Dialog tourist = ShadowDialog.getLatestDialog();
        assertTrue(tourist.isShowing());
        assertNotNull(tourist.findViewById(R.id.btn_tourist_go_login));

        // Choosing tourist play there dismisses it and shows a login dialog again, recognised by
        // btn_login, still with no login outcome reported.
        tourist.findViewById(R.id.btn_tourist_mode).performClick();
        assertFalse(tourist.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertNotNull(again.findViewById(R.id.btn_login));
        assertTrue(calls.isEmpty());
        SessionHolder.getInstance().setStopped(false);
    }

    @Test
    public void registrationRefusesUnequalPasswords() {
        AdEventListener form = new AdEventListener() {
            @Override
            public void onLoadFailed(String message) {
                calls.add("failed");
            }

            @Override
            public void onTitleChanged(String idCardError) {
                calls.add("id card");
            }

            @Override
            public void onAdShown() {
                calls.add("fields");
            }

            @Override
            public void onAdClosed() {
                calls.add("registered");
            }

            @Override
            public void showPrivacyError() {
                calls.add("privacy");
            }

            @Override
            public void dismissDialog() {
            }
        };
        // The presenter also implements RegisterDialog.RegisterListener. Calling onRegister with
        // "pw1" and "pw2" and the box unchecked makes it call only onAdShown on the form, recorded
        // as "fields", and none of the id-card, privacy or registered callbacks.
        RegisterDialog.RegisterListener register = (RegisterDialog.RegisterListener) presenter;
        register.onRegister(form, "Zhang San", "11010519491231002X", "zhang", "pw1", "pw2", false);
        assertEquals("[fields]", calls.toString());
    }
}
