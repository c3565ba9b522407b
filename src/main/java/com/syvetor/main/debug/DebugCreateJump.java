/*
 * Builds a "Jump" debug page with one Url field. Submitted text is parsed as a Uri and opened with
 * an ACTION_VIEW intent from the given activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试：打开一个链接
 */
public class DebugCreateJump {

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Jump")
                .appendItem(DebugModelItem.newEditItem("Url", "", item -> {
                    // Empty text does nothing. A Uri that no installed app handles makes
                    // startActivity throw ActivityNotFoundException.
                    if (!TextUtils.isEmpty(item.getValue())) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getValue())));
                    }
                }));
    }
}
