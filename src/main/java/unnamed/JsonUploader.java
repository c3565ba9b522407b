package unnamed;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 把网页里的埋点JSON交给统计SDK：register 给WebView加上页面可调用的上报接口
 */
public class JsonUploader {

    public static void register(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void track(String event, String properties) {
                try {
                    SensorsDataAPI.sharedInstance().track(event,
                            properties == null || properties.isEmpty() ? new JSONObject() : new JSONObject(properties));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, JsonUploader.class.getSimpleName());
    }
}
