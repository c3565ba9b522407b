/*
 * Extends NativeAdLayout2 with four app-info strings (version, author, privacy agreement and
 * permissions URL) kept by plain setters; no code in this class reads them.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.NativeAdLayout2;

/**
 * 原生模板 29: 基础模板的布局, 供需要展示应用信息的广告源使用
 */
public class NativeAdStyle29 extends NativeAdLayout2 {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        // Context and parent are passed to NativeAdLayout2 unchanged.
        super(context, parent);
    }

    /** 应用信息（版本、开发者、隐私协议、权限列表） */
    private String version;
    private String author;
    private String privacyAgreement;
    private String permissionsUrl;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }
}
