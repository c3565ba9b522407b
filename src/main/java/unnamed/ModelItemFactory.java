/*
 * Builds debug model items in two steps. createModelItem asks the subclass's buildItem for an
 * item, then attaches the same setting to it, so subclasses need not set it themselves.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class ModelItemFactory<T extends IDebugModelItemSetting> {
    public DebugModelItem createModelItem(T settting) {
        final long start = System.currentTimeMillis();
        final DebugModelItem<T> dmi = buildItem(settting);
        dmi.setIDebugModelItemSetting(settting);
        final long end = System.currentTimeMillis();
        if (end - start > 1712037132745L) {
            System.out.println(end - start + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dmi;
    }

    /**
     * Must return a non-null item, because createModelItem calls a setter on the result right
     * away.
     */
    public abstract DebugModelItem<T> buildItem(T setting);
}
