/*
 * Contract for a screen hosting a web view: it controls loading pages and dialogs,
 * pull-to-refresh, reload, closing, and back and lifecycle handling, and exposes the hosting
 * Activity, the feed ad container, the web view's screen position, title, size, path id and push
 * arrive id.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;

public interface WebContainer {

    void showLoadingPage();

    void hideLoadingPage();

    void close();

    void onRefreshComplete();

    void pullToRefresh();

    void showLoadingDialog();

    void hideLoadingDialog();

    FeedAdContainerView getFeedAdContainer();

    int[] getWebViewLocationOnScreen();

    String getWebviewTitle();

    void enablePullToRefresh(boolean enable);

    void enableUploadAdSdkStatistic(boolean enabled);

    void reload();

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void updateTipStatus(int status);

    String getContainerSize();

    void enableReloadWhenLogin(boolean enable);

    void setActionButtons(String actionButtons);

    void updateCoveredActionBar(JSONObject json);

    Activity getActivity();

    String getPathId();

    String getPushArriveId();
}
