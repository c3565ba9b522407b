/*
 * Returns three read-only debug rows: SdkBootstrap's initialized flag, its debug flag, and the
 * device id it gives for the activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.SdkBootstrap;

/**
 * 调试：广告 SDK 状态
 */
public class SdkInformationDisplay {

    /**
     * A new list on each call, so the values are read when called, in the order added.
     */
    public static List<DebugModelItem> getDisplayItems(Activity activity) {
        List<DebugModelItem> items = new ArrayList<>();
        items.add(DebugModelItem.newItem("SDK initialized", String.valueOf(SdkBootstrap.isSdkInitialized())));
        items.add(DebugModelItem.newItem("SDK debug", String.valueOf(SdkBootstrap.isDebugEnabled())));
        items.add(DebugModelItem.newItem("Device id", SdkBootstrap.getDeviceId(activity)));
        return items;
    }
}
