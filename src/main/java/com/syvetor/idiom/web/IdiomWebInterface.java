package com.syvetor.idiom.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import unnamed.RouteNavigator;
import unnamed.SettingStore;
import unnamed.WebPageView;
import unnamed.WebViewHolder;

import wendu.dsbridge.CompletionHandler;

/**
 * 主页面网页的JS接口：事件总线索引（EventSubscriberIndex）为它登记了网页接口事件
 */
public class IdiomWebInterface extends WebViewHolder {

    public IdiomWebInterface(Context context, WebView webView, WebPageView callback) {
        super(context, webView, callback);
    }

    //获取本地存储数据
    @JavascriptInterface
    public String getValue(Object params) {
        return SettingStore.getString(toJson(params));
    }

    //存储数据
    @JavascriptInterface
    public void putValue(Object params, CompletionHandler<Boolean> handler) {
        handler.complete(SettingStore.putValue(toJson(params)));
    }

    //删除存储数据
    @JavascriptInterface
    public void removeValue(Object params) {
        SettingStore.remove(toJson(params));
    }

    //关闭页面
    @JavascriptInterface
    public void close(Object params) {
        WebPageView page = getCallback();
        if (page != null) {
            page.close();
        }
    }

    //按路由地址跳转页面
    @JavascriptInterface
    public void navigate(Object uri) {
        Context ctx = context;
        if (uri instanceof String && ctx != null) {
            RouteNavigator.navigate((String) uri, ctx);
        }
    }

    private static JSONObject toJson(Object params) {
        return params instanceof JSONObject ? (JSONObject) params : new JSONObject();
    }
}
