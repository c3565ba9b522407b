/*
 * Loads a drawable and sizes its bounds to its intrinsic dimensions, and appends a suffix to URL
 * strings that meet a containment test.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {

    public static Drawable loadScaledDrawable(Context context, int resId) {
        Drawable ret = context.getResources().getDrawable(resId);
        // The bounds are set to the intrinsic width and height, so the drawable renders at its
        // natural size.
        ret.setBounds(0, 0, ret.getIntrinsicWidth(), ret.getIntrinsicHeight());
        return ret;
    }

    public static String appendSuffix(String rawUrl) {
        // The suffix is added only when the URL contains the first marker and contains neither of
        // the other two.
        if (rawUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !rawUrl.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                && !rawUrl.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})))
            return rawUrl + StringDecoder.decode(new byte[]{},
                    new byte[]{});

        return rawUrl;
    }

}
