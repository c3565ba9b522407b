/*
 * Each constant carries a minimum plugin version code, the same value for every network here.
 * getTargetName() returns the constant name exactly as spelled, so any match against it depends on
 * that mixed casing.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * The ad networks the core knows, with the lowest plugin version code it works with
 * (a network plugin registers its own code with AdSourceManager).
 */
public enum AdVersion {
    CSJ(30002),
    GDT(30002),
    KuaiShou(30002),
    MOBVISTA(30002),
    BAIDU(30002),
    Sigmob(30002),
    Vloveplay(30002),
    MUSTANG(30002),
    CSJMediation(30002),
    TopOn(30002),
    Bingomobi(30002),
    OPPO(30002),
    VIVO(30002),
    TANX(30002),
    ZJ(30002);

    private final int targetCode;

    AdVersion(int targetCode) {
        this.targetCode = targetCode;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return name();
    }
}
