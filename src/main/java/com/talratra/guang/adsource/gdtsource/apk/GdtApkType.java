/*
 * Holds the three states of a downloadable GDT ad's app: none, awaiting install, awaiting open.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通下载类广告的应用状态类型
 */
public class GdtApkType {

    public enum Type {
        /** 没有待安装或待打开的应用 */
        NO_APP,
        /** 已下载待安装 */
        INSTALL,
        /** 已安装待打开 */
        OPEN
    }
}
