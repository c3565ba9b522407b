/*
 * Helpers that create a file on disk and attach files to an Intent across Android versions. From
 * API 24 (Build.VERSION_CODES.N) on, files are exposed as FileProvider content URIs with read and
 * optional write grant flags. Older versions get a plain file URI with no flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * android 7.0之后不允许使用file形式了，所以需要使用到FileProvider+Uri的方式。
 */
public class FileUtils6 {

	private FileUtils6(){}

	/**
	 * Joins path and fileName with the platform separator, then creates any missing parent
	 * directories and an empty file, but only when the file is absent. Failures are printed and
	 * swallowed, and the results of mkdirs and createNewFile are ignored, so the returned File may
	 * not exist.
	 */
	public static File getOrCreateFile(String path, String fileName){
		File file = new File(path + File.separator + fileName);
		if(!file.exists()){
			try {
				File father = file.getParentFile();
				if (father != null && !father.exists()) {
					father.mkdirs();
				}
				file.createNewFile();
			} catch (Exception  e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	public static void addUriPermissionFlags(Intent intent, boolean write) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0+
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予临时共享权限
			if (write) {
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
		}
	}

	public static Uri getFileUri(Context context, File file) {
		// The authority is the package name plus a suffix from StringDecoder. It must match a
		// FileProvider declared in the manifest, and the file must lie under one of that
		// provider's configured paths, or getUriForFile throws IllegalArgumentException.
		String authority = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
		return FileProvider.getUriForFile(context, authority, file);
	}

	public static void setFileDataAndType(Context context, Intent intent, String type, File file, boolean write) {
		final int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt < Build.VERSION_CODES.N) {// 7.0以下
			// Below API 24 a plain file URI is used, so no grant flags are added.
			intent.setDataAndType(Uri.fromFile(file), type);
		} else { // 7.0+ 以上
			intent.setDataAndType(getFileUri(context, file), type);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予临时共享权限
			if (write) {
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
		}
	}

	public static void setUriDataAndType(Intent intent, String type, Uri uri, boolean write) {
		final int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= Build.VERSION_CODES.N) {// 7.0+ 以上
			// 授予临时共享权限
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			if (write) {
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
		}
		intent.setDataAndType(uri, type);
	}

	/**
	 * Chooses the URI the same way setFileDataAndType does but touches no Intent, so callers add
	 * grant flags themselves, for example through addUriPermissionFlags.
	 */
	public static Uri getUriCompat(Context context, File targetFile) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 大于等于 7.0
			return getFileUri(context, targetFile);
		} else {// 小于 7.0
			return Uri.fromFile(targetFile);
		}
	}
}
