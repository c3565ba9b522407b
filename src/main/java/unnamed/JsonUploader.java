/*
 * Sends analytics data to the Sensors Data SDK along two paths. register exposes a track method to
 * JavaScript in a WebView. uploadJson sends a JSONObject from Java, either as super properties or
 * as one event. init only stores the Application, and neither path reads it.
 */
package unnamed;

import android.app.Application;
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
        // The bridge object is exposed under the class's simple name, so page scripts call
        // JsonUploader.track(event, json). A null or empty properties string becomes an empty
        // object, and malformed JSON is caught and printed.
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

    private static Application application;

    /** 记下应用，网页的上报与 uploadJson 都经统计SDK */
    public static void init(Application app) {
        application = app;
    }

    /** 上报一组属性：asSuperProperties 为真时作为之后每个事件的公共属性，否则作为一次事件上报 */
    public static void uploadJson(JSONObject json, boolean asSuperProperties) {
        if (json == null) {
            return;
        }
        if (asSuperProperties) {
            SensorsDataAPI.sharedInstance().registerSuperProperties(json);
        } else {
            SensorsDataAPI.sharedInstance().track(JsonUploader.class.getSimpleName(), json);
        }
    }
}
