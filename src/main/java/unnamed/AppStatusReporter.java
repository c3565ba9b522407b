/*
 * Shows the GDTAdSdk open-or-install app dialog and turns its outcome into AppStatusCallback calls
 * and tracking events. showOpenOrInstallDialog stores the dialog's return code in the static
 * dialogResult, and the button handlers later read that field to choose INSTALL (code 1) or OPEN
 * (any other code). Every outcome goes through reportStatus, which sends two numbers through
 * EventTracker2: the dialog code, then -100 when the dialog is shown, 0 for button 1 and 1 for any
 * other button. Only one result is held, so each new dialog call overwrites the code that earlier
 * handlers will read.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStatusReporter {
    /**
     * Stays -100 until the first dialog call, so a report made before any dialog falls into the
     * OPEN branch.
     */
    private static int dialogResult = -100;

    /**
     * Path taken for button 1: reports the status to onAppStatus with second field 0.
     */
    public static void reportAppStatus(AppStatusCallback appStatusCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchAppStatus(appStatusCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037131759L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(final AppStatusCallback appStatusCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The return code is kept in dialogResult, which both dispatch methods read when a button
        // is clicked.
        dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                // Button 1 goes to reportAppStatus (onAppStatus); every other index goes to
                // reportAppStatusDetailed (onAppStatusCanceled).
                if (i == 1) {
                    AppStatusReporter.reportAppStatus(appStatusCallback);
                } else {
                    AppStatusReporter.reportAppStatusDetailed(appStatusCallback);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > ((long) 1712037131759L)) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Code 0 is reported to the callback as NO_APP at once; codes 1 and 2 are only tracked
        // with second field -100, and any other code is neither tracked nor passed to the
        // callback.
        int i = dialogResult;
        if (i == 0) {
            appStatusCallback.onAppStatusCanceled(GdtApkType.Type.NO_APP);
            reportStatus(0, -100);
        } else if (i == 1) {
            reportStatus(1, -100);
        } else if (i == 2) {
            reportStatus(2, -100);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037131759L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void dispatchAppStatus(AppStatusCallback appStatusCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only code 1 maps to INSTALL and is tracked as (1, 0); codes 0, 2 or the initial -100 all
        // map to OPEN and are tracked as (2, 0).
        if (dialogResult == 1) {
            appStatusCallback.onAppStatus(GdtApkType.Type.INSTALL);
            reportStatus(1, 0);
        } else {
            appStatusCallback.onAppStatus(GdtApkType.Type.OPEN);
            reportStatus(2, 0);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037131759L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field JSON object and sends it with the application context; if a put throws
     * JSONException, the trace is printed and no event is sent.
     */
    private static void reportStatus(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            EventTracker2.getInstance(SdkBootstrap.getAppContext()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037131759L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Path taken for any button other than 1: the same status mapping, but reported as cancelled
     * with second field 1.
     */
    public static void reportAppStatusDetailed(AppStatusCallback appStatusCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchAppStatusDetailed(appStatusCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037131759L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void dispatchAppStatusDetailed(AppStatusCallback appStatusCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The same code mapping as dispatchAppStatus: 1 gives INSTALL tracked as (1, 1), anything
        // else gives OPEN tracked as (2, 1).
        if (dialogResult == 1) {
            appStatusCallback.onAppStatusCanceled(GdtApkType.Type.INSTALL);
            reportStatus(1, 1);
        } else {
            appStatusCallback.onAppStatusCanceled(GdtApkType.Type.OPEN);
            reportStatus(2, 1);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037131759L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
