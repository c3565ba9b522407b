/*
 * Three public strings, null until set; no method reads or checks them.
 */
package com.talratra.guang.pack.bean;

/** One entry of the privacy text list in the assets: the category it applies to, the category it names, and its text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
