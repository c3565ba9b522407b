/*
 * A plain holder of public string fields, timestamp included; nothing here validates or signs
 * them.
 */
package com.talratra.guang.pack.bean;

/** A WeChat Pay order as the server hands it to the app. */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
