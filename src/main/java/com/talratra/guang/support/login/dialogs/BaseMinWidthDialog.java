package com.talratra.guang.support.login.dialogs;

/** Login dialogs' shared types. */
public class BaseMinWidthDialog {

    /** Told when an item of a dialog (such as the privacy links) is clicked. */
    public interface ItemClickListener {
    }
}
