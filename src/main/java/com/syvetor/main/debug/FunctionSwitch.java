/*
 * Builds a "Switch" debug page that shows Logger5's enabled flag as text and writes the edited
 * text back.
 */
package com.syvetor.main.debug;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import unnamed.Logger5;

/**
 * 调试：功能开关（日志）
 */
public class FunctionSwitch {

    public static DebugModel createDebugModel() {
        return DebugModel.newDebugModel(Utils.getApp(), "Switch")
                .appendItem(DebugModelItem.newEditItem("Log", String.valueOf(Logger5.isEnabled()),
                        item -> Logger5.setEnabled(Boolean.parseBoolean(item.getValue()))));
    }
}
