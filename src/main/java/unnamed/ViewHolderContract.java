/*
 * Native ad view that also exposes its title TextView and title colour.
 */
package unnamed;

import android.widget.TextView;

/** 原生广告view */
public interface ViewHolderContract extends AdNativeView {
    TextView getTitleView3();

    /** 设置标题颜色 */
    void setTitleColor(int color);
}
