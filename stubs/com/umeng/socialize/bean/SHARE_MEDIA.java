// Stand-in for the Umeng share SDK (com.umeng.socialize): not served on Maven Central.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
