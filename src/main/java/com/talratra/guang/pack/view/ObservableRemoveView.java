/*
 * An empty View that calls its listener each time it is detached from a window, so whoever placed
 * it learns when its container dropped it.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 放进容器的空视图, 从窗口移除时通知监听者
 */
public class ObservableRemoveView extends View {

    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
