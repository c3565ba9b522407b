/*
 * Dialog built on BaseAntiDialog with exit and register buttons. Each click dismisses the dialog,
 * forwards to the optional listener, then reports the click to SensorsDataAutoTrackHelper. The
 * content text is chosen by screen orientation. Each method times itself and prints only above a
 * fixed threshold.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * 游客时间用尽提示框
 */
public class TouristTimeoutDialog extends BaseAntiDialog {

    private TouristDialogListener listener;

    public interface TouristDialogListener {
        void onRegister();

        void onExit();
    }

    /**
     * newInstance is the only place here that sets the private listener. If it is null, clicks
     * only dismiss and track.
     */
    public static TouristTimeoutDialog newInstance(TouristDialogListener listener) {
        long tt = System.currentTimeMillis();
        TouristTimeoutDialog dialog = new TouristTimeoutDialog();
        dialog.listener = listener;
        long tt3=System.currentTimeMillis();
        long tt2 = tt3 -tt;
        if(tt2>1712037131500L){
            System.out.println(tt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }

    @Override
    public int getLayoutId() {
        long tt = System.currentTimeMillis();
        int id = R.layout.antiaddiction_dialog_tourist_timeout_mode;
        long tt3=System.currentTimeMillis();
        long tt2 = tt3 -tt;
        if(tt2>1712037131500L){
            System.out.println(tt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void initDialog(View view) {
        long tt = System.currentTimeMillis();
        int buttonExitId = R.id.btn_tourist_exit;

        // The exit button id is kept in a local because the same view is looked up again below to
        // set its label.
        view.findViewById(buttonExitId).setOnClickListener(v -> onExitClick(v));

        view.findViewById(R.id.btn_tourist_go_register).setOnClickListener(v -> onRegisterClick(v));

        // Landscape selects one decoded message, and every other orientation, including undefined,
        // selects the other. The value is read once from the view's configuration while the dialog
        // is being set up.
        boolean isLand = view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ((TextView) view.findViewById(R.id.tv_content)).setText(isLand ?
                StringDecoder.decode(new byte[]{}, new byte[]{}):
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        ((TextView) view.findViewById(buttonExitId)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tt3= System.currentTimeMillis();
        long tt2 = tt3- tt;
        if(tt2>1712037131500L){
            System.out.println(tt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onExitClick(View v) {
        long tt = System.currentTimeMillis();
        // The dialog field is not declared in this class, so it comes from a superclass. It is
        // dismissed before the listener runs.
        dialog.dismiss();
        if (listener != null) {
            listener.onExit();
        }
        // Tracking runs after the listener, so a listener that throws means the click is not
        // tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long tt3=System.currentTimeMillis();
        long tt2 = tt3-tt;
        if(tt2>1712037131500L){
            System.out.println(tt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onRegisterClick(View v) {
        long tt = System.currentTimeMillis();
        // Follows the same order as the exit handler: dismiss, notify the listener, then track.
        dialog.dismiss();
        if (listener != null) {
            listener.onRegister();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long tt3=System.currentTimeMillis();
        long tt2 = tt3-tt;
        if(tt2>1712037131500L){
            System.out.println(tt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
