/*
 * Builds a "Route" debug page with a field for an ARouter path. Non-empty text is built into a
 * postcard and navigated, so it only reaches paths present in a loaded route group, such as
 * AppRoutes.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试：按路由路径打开页面
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Route")
                .appendItem(DebugModelItem.newEditItem("Route path", "", item -> {
                    if (!TextUtils.isEmpty(item.getValue())) {
                        // The activity is passed as the context, so activity routes start from it.
                        ARouter.getInstance().build(item.getValue()).navigation(activity);
                    }
                }));
    }
}
