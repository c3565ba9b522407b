/*
 * Callback that receives one value of a DebugModelItem subtype through accept.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试项回调
 *
 */
public interface DebugItemCallback<T extends DebugModelItem> {


    void accept(T diff);
}
