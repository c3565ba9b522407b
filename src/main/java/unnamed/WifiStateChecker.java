/*
 * Rule that holds when the active network is not Wi-Fi. matches refreshes the cached connected
 * flag, and isEnabled and isExpired return its negation, so both reflect the last matches call and
 * are true before any call because the flag starts false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断是否连接WiFi的规则
 */
public class WifiStateChecker extends AbstractRule {

    private boolean connected;

    /**
     * 判断是否连接 wifi
     *
     * @return 返回是否链接WIFI
     */
    private boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) ActivityTracker3.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = manager.getActiveNetworkInfo();
        // Only a connected active network of type Wi-Fi counts; no active network counts as not
        // connected.
        return wifiNetworkInfo != null && wifiNetworkInfo.isConnected() && wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isEnabled() {
        return !connected;
    }

    @Override
    public boolean matches(UpdateInfo info) {
        connected = isWifiConnected();
        return !connected;
    }

    @Override
    public boolean isExpired() {
        return !connected;
    }
}
