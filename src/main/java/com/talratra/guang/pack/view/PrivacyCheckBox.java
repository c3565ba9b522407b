/*
 * A CheckBox that stores a login-dialog ItemClickListener; nothing in this class calls the
 * listener, so the box otherwise behaves as a plain CheckBox.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

/** The "I accept the privacy policy" box of the login and register dialogs. */
public class PrivacyCheckBox extends CheckBox {

    private BaseMinWidthDialog.ItemClickListener itemClickListener;

    public PrivacyCheckBox(Context context) {
        super(context);
    }

    public PrivacyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    public void setItemClickListener(BaseMinWidthDialog.ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
