/*
 * Read-only rows come from newItem and have no callback, while edit rows come from newEditItem,
 * and isEditable is true exactly when a callback exists. The setting object is optional and is
 * only stored for whoever set it.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemCallback;

/** One row of a debug panel section: a title and a value; an editable row hands an applied value to its callback. */
public class DebugModelItem<T extends IDebugModelItemSetting> {

    private final String title;
    private String value;
    private final DebugItemCallback<DebugModelItem<T>> callback;
    private T setting;

    public DebugModelItem(String title, String value, DebugItemCallback<DebugModelItem<T>> callback) {
        this.title = title;
        this.value = value;
        this.callback = callback;
    }

    public static <T extends IDebugModelItemSetting> DebugModelItem<T> newItem(String title, String value) {
        return new DebugModelItem<>(title, value, null);
    }

    public static <T extends IDebugModelItemSetting> DebugModelItem<T> newEditItem(String title, String value, DebugItemCallback<DebugModelItem<T>> callback) {
        return new DebugModelItem<>(title, value, callback);
    }

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isEditable() {
        return callback != null;
    }

    /**
     * On a read-only row this still replaces the value, just without calling anything.
     */
    public void applyValue(String newValue) {
        // The value is stored before the callback runs, so the callback reads the new value
        // through getValue.
        this.value = newValue;
        if (callback != null) {
            callback.accept(this);
        }
    }
}
