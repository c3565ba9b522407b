/*
 * Keeps a debug reward amount in one static field shared by every item built here. Each item
 * starts from the current value and overwrites it on submit, and getAmount reads it back.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试：编辑奖励金额，发奖时（RewardAdController）按此金额上报
 */
public class InformationEdit {

    /**
     * Empty until edited. It lives only in this process and is not stored, so it is empty again
     * after a restart.
     */
    private static String amount = "";

    public static String getAmount() {
        return amount;
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(newItem(activity));
    }

    /**
     * Returns the same item as newItem; neither method uses the activity.
     */
    public static DebugModelItem createEditItem(Activity activity) {
        return newItem(activity);
    }

    public static DebugModelItem newItem(Activity activity) {
        return DebugModelItem.newEditItem("Reward amount", amount, item -> amount = item.getValue());
    }
}
