/*
 * DSBridge's DWebView under this app's own type, with the constructors for code and for layout
 * inflation. WebFragment attaches its JS objects to it.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * 网页容器的WebView：DSBridge的DWebView，页面经它调用JS接口对象
 */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
