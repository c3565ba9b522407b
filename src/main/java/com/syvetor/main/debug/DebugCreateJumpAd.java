/*
 * Builds a "Jump app" debug page whose Package field, when filled and submitted, starts that
 * package's app through AppUtils.launchApp.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试：按包名拉起广告落地的应用
 */
public class DebugCreateJumpAd {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Jump app")
                .appendItem(DebugModelItem.newEditItem("Package", "", item -> {
                    // Empty input is ignored, so submitting a cleared field launches nothing.
                    if (!TextUtils.isEmpty(item.getValue())) {
                        AppUtils.launchApp(item.getValue());
                    }
                }));
    }
}
