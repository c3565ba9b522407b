/*
 * Installs a downloaded update by wrapping the given path in a File and passing it to
 * AppUtils2.installApk.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 默认的安装方式：打开系统安装界面
 */
public class DefaultAdLoader extends BaseAdLoader {

    @Override
    public void load(Context context, String filename, UpdateInfo updateInfo) {
        AppUtils2.installApk(context, new File(filename));
    }
}
