/*
 * Shows a dialog whose content view is inflated from a layout resource in the constructor and
 * attached later in onCreate. show and dismiss catch their exceptions so a window failure does not
 * reach the caller, and onStop records that the dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class LayoutDialog extends Dialog {

    private int layoutId;
    private boolean stopped;
    public View contentView;

    public LayoutDialog(Activity aty, int id) {
        // Applies R.style.customDialog as the theme.
        this(aty, R.style.customDialog, id);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public LayoutDialog(Activity contextArg, int theme_id, int layoutId) {
        super(contextArg, theme_id);
        this.layoutId = layoutId;
        // Inflated without a parent, so callers can reach views through contentView before the
        // dialog is ever shown.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }

    @Override
    public void onStop() {
        // Set before super.onStop and never reset, so isStopped stays true even if the dialog is
        // shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // The failure is logged only when DebugConfig reports debugging enabled; otherwise
            // show fails silently.
            if (DebugConfig.isEnabled()) {
                AppLog.logAssert(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
