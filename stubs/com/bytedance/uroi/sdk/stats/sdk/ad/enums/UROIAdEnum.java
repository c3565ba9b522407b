// Stand-in for the ByteDance UROI ad-revenue statistics SDK (com.bytedance.uroi), not served by Maven Central:
// only the ad-network enum that the app's code names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
