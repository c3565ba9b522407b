/*
 * Supplies a banner template's type, layout resource and the views inside it, so a renderer can
 * fill in title, description, action, images and logo without knowing the layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Banner 模板的配置: 类型 (1: 高级, 其它: 基础), 布局以及布局里的各个控件
 */
public interface BannerConfig {
    int getType();

    int getLayoutId();

    View getRootView();

    TextView getTitleView();

    TextView getTitleTextView();

    TextView getActionView();

    TextView getDescView();

    ImageView getAdLogoView();

    ImageView getImageView();

    ViewGroup getBannerContainer();

    ImageView getIconView();

    void setLogoVisible(boolean visible);
}
