/*
 * Builds a read-only "App" debug page listing the package, the version, SdkBootstrap's channel
 * name, and the device maker, model and Android release.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import unnamed.SdkBootstrap;

/**
 * 调试：应用与设备信息
 */
public class InformationDisplay {

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "App")
                .appendItem(DebugModelItem.newItem("Package", activity.getPackageName()))
                .appendItem(DebugModelItem.newItem("Version", AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"))
                .appendItem(DebugModelItem.newItem("Channel", SdkBootstrap.getChannelName()))
                .appendItem(DebugModelItem.newItem("Device", Build.MANUFACTURER + " " + Build.MODEL + " / Android " + Build.VERSION.RELEASE));
    }
}
