/*
 * Shows a logout confirmation dialog built from a fixed layout with cancel and confirm buttons.
 * newInstance creates the dialog and stores the listener, getLayoutId names the layout for the
 * base class, and initDialog wires both buttons. Either click dismisses the inherited dialog and
 * reports the click to the analytics helper. Only confirm also notifies the listener.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class LogoutDialog extends BaseAntiDialog {

    public interface LogoutListener {

        void onConfirm();
    }

    /**
     * Set only through newInstance and may be null; then confirming just closes the dialog.
     */
    private LogoutListener listener;

    /**
     * The listener is attached to the fresh instance, but callers get it back typed as the base
     * class.
     */
    public static BaseAntiDialog newInstance(LogoutListener listener) {
        long totalStart = System.currentTimeMillis();
        LogoutDialog dialog = new LogoutDialog();
        dialog.listener = listener;
        BaseAntiDialog result = dialog;
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131498L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getLayoutId() {
        long totalStart = System.currentTimeMillis();
        int result = R.layout.antiaddiction_dialog_logout;
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131498L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void initDialog(View view) {
        long totalStart = System.currentTimeMillis();
        view.findViewById(R.id.btn_cancel)
            .setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.btn_confirm)
            .setOnClickListener(v -> onConfirmClick(v));
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131498L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Cancel only closes the dialog and records the click; the listener is not told.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        long totalStart = System.currentTimeMillis();
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131498L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Dismisses before calling the listener, so the dialog is already closing when onConfirm runs.
     * The click is tracked last, so it is not recorded if onConfirm throws.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        long totalStart = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131498L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
