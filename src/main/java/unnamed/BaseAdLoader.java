/*
 * Abstract base whose subclasses implement one load call with a context, a string and an
 * UpdateInfo.
 */
package unnamed;

import android.content.Context;

public abstract class BaseAdLoader {
    public abstract void load(Context context, String adClickRatioControl, UpdateInfo adMaterServerLoader);
}
