/*
 * Shows a two-button dialog built from a layout: one button continues in tourist mode, the other
 * goes to login. newInstance attaches a listener, initDialog wires both buttons and sets the
 * content text, and each click dismisses the dialog, then notifies the listener, then records the
 * click with SensorsData. The listener is set only by newInstance, so an instance created any
 * other way just closes on click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class TouristModeDialog extends BaseAntiDialog {
    
    /**
     * Exactly one of these is called per button click, after the dialog has been dismissed.
     */
    public interface TouristModeListener {
        void onTouristMode();
        void onGoLogin();
    }
    
    private TouristModeListener listener;
    
    /**
     * A null listener is accepted; the click handlers check for it and still dismiss and track.
     */
    public static TouristModeDialog newInstance(TouristModeListener listener) {
        long timeContext = System.currentTimeMillis();
        
        TouristModeDialog dialog = new TouristModeDialog();
        dialog.listener = listener;
        
        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037131499L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
    
    @Override
    public int getLayoutId() {
        long timeContext = System.currentTimeMillis();
        
        // The layout must contain btn_tourist_mode, btn_tourist_go_login and tv_content, since
        // initDialog looks them up without null checks.
        int ret = R.layout.antiaddiction_dialog_tourist_mode;
        
        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037131500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    
    @Override
    public void initDialog(View rootView) {
        long timeContext = System.currentTimeMillis();
        
        // Each button is routed to its own private handler, so the two choices never share a code
        // path.
        rootView.findViewById(R.id.btn_tourist_mode).setOnClickListener(v -> onTouristModeClick(v));
        
        rootView.findViewById(R.id.btn_tourist_go_login).setOnClickListener(v -> onGoLoginClick(v));
        
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        tvContent.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037131500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @SensorsDataInstrumented
    private void onTouristModeClick(View v) {
        long timeContext = System.currentTimeMillis();
        
        // Dismissal happens before the callback, so the listener runs with the dialog already
        // closing; dialog is the field inherited from BaseAntiDialog.
        dialog.dismiss();
        if (listener != null) {
            listener.onTouristMode();
        }
        
        // Tracking runs after the callback and runs even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037131500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @SensorsDataInstrumented
    private void onGoLoginClick(View v) {
        long timeContext = System.currentTimeMillis();
        
        // Same order as the tourist button: dismiss, notify if a listener exists, then track.
        dialog.dismiss();
        if (listener != null) {
            listener.onGoLogin();
        }
        
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037131500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
