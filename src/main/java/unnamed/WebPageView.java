/*
 * Defines a screen that hosts web content. It exposes the host Activity and the containers for
 * native and banner ads, switches behaviours such as pull-to-refresh, back handling, reload on
 * login and resume/pause forwarding, and shows or hides a loading page or loading dialog.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface WebPageView {

    Activity getActivity();

    public ViewGroup getNativeAdGroup();

    public ViewGroup getBannerContainer();

    void close();

    void pullToRefresh();

    void onRefreshComplete();

    void enableReloadWhenLogin(boolean enable);

    void enablePullToRefresh(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void reload();

    void updateTipStatus(int type);
}
