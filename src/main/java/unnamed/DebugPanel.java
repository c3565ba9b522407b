/*
 * Each with call makes a fresh DebugPanelBuilder, so separate panels never share debug models.
 */
package unnamed;

import android.content.Context;

/**
 * 调试面板入口：DebugPanel.with(context).addDebugModel(...).show()
 */
public class DebugPanel {

    public static DebugPanelBuilder with(Context context) {
        return new DebugPanelBuilder(context);
    }
}
