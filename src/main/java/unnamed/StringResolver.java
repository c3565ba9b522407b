/*
 * Looks up an "@string/name" reference by name in the app's resources at call time.
 */
package unnamed;

import android.content.Context;

/**
 * 把 "@string/名称" 形式的文本换成应用里同名字符串资源的文本；其余文本原样返回
 */
public class StringResolver {

    private static final String PREFIX = "@string/";

    public static String resolve(String src) {
        // null and plain text come back unchanged.
        if (src == null || !src.startsWith(PREFIX)) {
            return src;
        }
        Context context = AppUtils4.getApplication();
        int id = context.getResources().getIdentifier(src.substring(PREFIX.length()), "string", context.getPackageName());
        // getIdentifier gives 0 for an unknown name, so the reference itself is returned; for
        // example "@string/missing" stays as it is.
        return id != 0 ? context.getString(id) : src;
    }
}
