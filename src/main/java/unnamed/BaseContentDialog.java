/*
 * Abstract dialog that fills a shared content layout with one message and one button, taking both
 * texts from subclasses. It overrides getLayoutId and initDialog from BaseAntiDialog. initDialog
 * looks up the two text views, applies the subclass texts and wires the button to onButtonClick.
 * onButtonClick closes the dialog before handing the click to whatever listener
 * setButtonClickListener stored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public abstract class BaseContentDialog extends BaseAntiDialog {

    private TextView contentView;
    private TextView confirmButton;
    private View.OnClickListener clickListener;

    /**
     * Dismisses the inherited dialog first, so it closes even when no listener was set. It then
     * forwards the same clicked view to the registered listener and finally reports the click to
     * the Sensors Data tracker.
     */
    @SensorsDataInstrumented
    private void onButtonClick(View v) {
        long functionEnterTime = System.currentTimeMillis();
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037131505L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long functionEnterTime = System.currentTimeMillis();
        int result = R.layout.antiaddiction_dialog_base_content;
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037131504L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The listener is read only when the button is clicked, so it may be set before or after
     * initDialog runs. Passing null leaves the button only dismissing the dialog.
     */
    public void setButtonClickListener(View.OnClickListener listener) {
        long functionEnterTime = System.currentTimeMillis();
        this.clickListener = listener;
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037131504L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initDialog(View dialogView) {
        long functionEnterTime = System.currentTimeMillis();
        contentView = dialogView.findViewById(R.id.tv_content);
        confirmButton = dialogView.findViewById(R.id.tv_btn);
        // A null text from the subclass keeps whatever text the layout already gives the content
        // view.
        String contentText = getContentText();
        if (contentText != null) {
            contentView.setText(contentText);
        }
        String buttonText = getButtonText();
        if (buttonText != null) {
            confirmButton.setText(buttonText);
        }
        // Clicks go through onButtonClick, so dismissal and tracking happen on every click, not
        // just when a listener exists.
        confirmButton.setOnClickListener(v -> onButtonClick(v));
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037131504L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Text for the message view; returning null keeps the layout's own text.
     */
    public abstract String getContentText();

    /**
     * Label for the single button; returning null keeps the layout's own label.
     */
    public abstract String getButtonText();
}
