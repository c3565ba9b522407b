/*
 * Shows a countdown value in the held TextView through a format string, then hides the view once
 * the value goes below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextView extends WeakViewHolder {

    public CountdownTextView(TextView textView) {
        super(textView);
    }

    @Override
    public void updateCountdown(int countdown) {
        TextView text = getView();
        if (text != null) {
            text.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
        }
        if (countdown < 0) {
            ViewUtils.hide(text);
        }
    }
}
