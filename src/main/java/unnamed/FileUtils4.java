/*
 * Static helpers for local files: deleting a directory tree, totalling file sizes, reading a text
 * file into one string, appending lines to a log file, picking a cache directory, and writing
 * bitmaps either to a path or into the shared image collection. deleteDir relies on deleteFile2
 * for each file, the two getSize overloads share one recursive walk, and writeLog feeds
 * appendToFile. No state is kept between calls. Many methods catch their own exceptions, so
 * callers learn of failure only through a false, a null, an empty string or a toast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils4 {

	/**
	 * Deletes a directory together with everything inside it.
	 */
	public static boolean deleteDir(String dir) {
		if (!dir.endsWith(File.separator))
			dir = dir + File.separator;
		File dirFile = new File(dir);
		// A missing path or a regular file gives false here, so this method never removes a plain
		// file given as the root.
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		// listFiles returns null on an I/O error; the loop is then skipped and only the final
		// delete is tried.
		File[] files = dirFile.listFiles();
		if (files != null) {
			// The walk stops at the first entry that cannot be removed, and entries already
			// deleted stay deleted, so a false result can leave a partly emptied tree.
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile()) {
					flag = deleteFile2(files[i].getAbsolutePath());
					if (!flag)
						break;
				} else {
					flag = deleteDir(files[i].getAbsolutePath());
					if (!flag)
						break;
				}
			}
		}
		if (!flag)
			return false;
		else if (dirFile.delete()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Each line is read and given back a single "\n", so a non-empty file always ends with a
	 * newline and CRLF endings come back as LF. A directory, a missing file or an error at the
	 * start gives ""; an error partway keeps the lines read so far. Bytes are decoded with the
	 * platform default charset.
	 */
	public static String readFile(String filePath) {
		String str = "";
		File file = new File(filePath);
		if (!file.isDirectory()) {
			InputStream instream = null;
			try {
				instream = new FileInputStream(file);
				InputStreamReader inputreader = new InputStreamReader(
						instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";

				while ((line = buffreader.readLine()) != null)
					str += line + "\n";
			} catch (Exception e) {
				Log.d(StringDecoder.decode(new byte[] {}, new byte[] {}), e.getMessage());
			} finally {
				// Closing the underlying stream is enough; the reader wrappers hold no file handle
				// of their own.
				if (instream != null) {
					try {
						instream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return str;
	}

	/**
	 * Makes sure the directory exists and contains an (empty) marker file.
	 */
	public static void createDirAndEmptyFile(String dirPath) {
		File dir = new File(dirPath);
		if (!dir.exists()) {
			// The mkdirs result is not checked; if the directory still does not exist,
			// createNewFile throws and the error is only printed.
			dir.mkdirs();
		}
		File emptyFile = new File(dirPath, StringDecoder.decode(new byte[] {}, new byte[] {}));
		// An existing file is left untouched, so repeated calls change nothing.
		if (!emptyFile.exists()) {
			try {
				emptyFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static String getCachePath(Context context) {
		String cachePath;
		// The external cache is preferred when the storage state equals the fixed value or the
		// external storage is built in rather than removable.
		boolean useExternalCache = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(
				Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable();
		if (useExternalCache) {
			File dir = context.getExternalCacheDir();
			// getExternalCacheDir can return null when external storage is unavailable, so the
			// internal cache is tried next; null comes back only when neither directory exists.
			if (dir != null && dir.exists()) {
				cachePath = dir.getPath();
			} else {
				File dir2 = context.getCacheDir();
				if (dir2 != null && dir2.exists()) {
					cachePath = dir2.getPath();
				} else {
					cachePath = null;
				}
			}
		} else {
			File dir2 = context.getCacheDir();
			if (dir2 != null && dir2.exists()) {
				cachePath = dir2.getPath();
			} else {
				cachePath = null;
			}
		}

		return cachePath;
	}

	public static void saveBitmap(Bitmap mBitmap, String filename,
			Bitmap.CompressFormat format) {
		FileOutputStream fOut = null;
		try {
			File f = new File(filename);
			// Parent directories are made first because createNewFile fails when they are missing.
			if (!f.exists()) {
				try {
					File parentFile = f.getParentFile();
					if (parentFile != null && !parentFile.exists()) {
						parentFile.mkdirs();
					}
					f.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			fOut = new FileOutputStream(filename);
			// Quality 100 is ignored by the lossless PNG format; the compress result is not passed
			// back to the caller.
			mBitmap.compress(format, 100, fOut);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (fOut != null) {
					fOut.flush();
					fOut.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean deleteFile2(String fileName) {
		// Null, empty or blank names and missing paths give false; true means File.delete
		// succeeded, which also works on an empty directory.
		if (fileName != null && !"".equals(fileName.trim())) {
			File file = new File(fileName);
			if (file.exists())
				return file.delete();
		}
		return false;
	}

	public static long getSize(File file) {
		return getSize(file, null);
	}

	/**
	 * Sums file lengths recursively; a directory adds nothing of its own. The filter applies at
	 * every level, so a rejected subdirectory is skipped with all its contents. Example: files of
	 * 10 and 20 bytes plus a subdirectory holding 5 bytes give 35. Null or missing input gives 0,
	 * the same as an empty directory.
	 */
	public static long getSize(File dir, FilenameFilter filter) {
		if (dir == null || !dir.exists())
			return 0L;
		long size = 0L;
		if (!dir.isDirectory()) {
			size = dir.length();
		} else {
			File[] childs = dir.listFiles(filter);
			if (childs != null) {
				for (File child : childs) {
					size += getSize(child, filter);
				}
			}
		}
		return size;
	}

	public static String getLastSegment(String text) {
		// String.split treats the delimiter as a regular expression and drops trailing empty
		// pieces, so a trailing delimiter returns the segment before it; text made only of
		// delimiters yields an empty array and null.
		String[] p = text.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
		if (p != null && p.length > 0) {
			return p[p.length - 1];
		}
		return null;
	}

	public static void appendToFile(String fileName, String content) {
		File file = new File(fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}),
						StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		BufferedWriter writer = null;
		try {
			// The second argument opens the file in append mode, so earlier content is kept; text
			// is encoded with the platform default charset.
			writer = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(file, true)));
			writer.write(content, 0, content.length());
			// newLine writes the platform line separator, so each call adds exactly one line.
			writer.newLine();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}),
					StringDecoder.decode(new byte[] {}, new byte[] {}));
		} finally {
			if (writer != null) {
				try {
					// Closing flushes the buffer; without it the written text could stay in memory
					// and never reach the file.
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
					Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}),
							StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
			}
		}
	}

	public static void writeLog(String filePath, String log) {
		// Each entry is prefixed with the current time from DateUtils2.formatNow and a space.
		appendToFile(filePath, DateUtils2.formatNow() + " " + log);
	}

	public static void saveImage(Context ctx, Bitmap bitmap, boolean showToast,
			String fileName, Bitmap.CompressFormat format) {
		// Without the permission nothing is written and only the short toast at the end is shown.
		boolean permissionGranted = PermissionUtils
				.isGranted(StringDecoder.decode(new byte[] {}, new byte[] {}));
		if (permissionGranted) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// Scoped storage: insert through MediaStore
				ContentResolver resolver = AppUtils4.getApplication()
						.getContentResolver();
				ContentValues values = new ContentValues();

				// PNG takes the first suffix; every other format, JPEG and WEBP alike, takes the
				// second.
				String suffix = (format == Bitmap.CompressFormat.PNG)
						? StringDecoder.decode(new byte[] {}, new byte[] {})
						: StringDecoder.decode(new byte[] {}, new byte[] {});

				values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), fileName
						+ StringDecoder.decode(new byte[] {}, new byte[] {}) + suffix);
				values.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
						StringDecoder.decode(new byte[] {}, new byte[] {}) + suffix);
				values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), fileName);
				values.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
						Environment.DIRECTORY_PICTURES);

				Uri uri = null;
				try {
					// insert returns null when the provider refuses the row, which leads to the
					// other toast.
					uri = resolver.insert(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							values);
					if (uri != null) {
						// try-with-resources closes the stream even when compress throws. On this
						// path the toast does not depend on showToast or on the compress result.
						try (OutputStream output = resolver.openOutputStream(uri)) {
							if (output != null) {
								bitmap.compress(format, 100,
										output);
								ToastHelper.show(ctx, StringDecoder.decode(new byte[] {}, new byte[] {}));
							}
						}
					} else {
						ToastHelper.show(ctx, StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
				} catch (IOException e) {
				}
			} else {
				// Legacy storage: write the file directly, then register it
				String savePath = Environment.getExternalStorageDirectory()
						.getPath()
						+ StringDecoder.decode(new byte[] {}, new byte[] {})
						+ fileName
						+ StringDecoder.decode(new byte[] {}, new byte[] {});

				// When Build.BRAND equals one of the two fixed values, the path is rebuilt from
				// the storage root with that brand's own pieces around fileName.
				String brand = Build.BRAND;
				if (brand.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
					savePath = Environment.getExternalStorageDirectory()
							.getPath()
							+ StringDecoder.decode(new byte[] {}, new byte[] {})
							+ fileName
							+ StringDecoder.decode(new byte[] {}, new byte[] {});
				}

				if (brand.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
					savePath = Environment.getExternalStorageDirectory()
							.getPath()
							+ StringDecoder.decode(new byte[] {}, new byte[] {})
							+ fileName
							+ StringDecoder.decode(new byte[] {}, new byte[] {});
				}
				File saveFile = new File(savePath);
				try {
					File parentFile = saveFile.getParentFile();
					if (!parentFile.exists())
						parentFile.mkdirs();
					if (!saveFile.exists())
						saveFile.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					FileOutputStream fos = new FileOutputStream(saveFile);
					// success only decides whether the toast is shown; the media steps below run
					// either way.
					boolean success = bitmap.compress(format, 100, fos);
					try {
						fos.flush();
						fos.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (success && showToast)
						ToastHelper.show(ctx, StringDecoder.decode(new byte[] {}, new byte[] {}));

					try {
						// Registering the written file's absolute path in MediaStore lets image
						// browsers list it; a failure here is printed and the broadcast is still
						// sent.
						ContentValues values = new ContentValues();
						values.put(StringDecoder.decode(new byte[] {}, new byte[] {}), saveFile
								.getAbsolutePath());
						values.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
								StringDecoder.decode(new byte[] {}, new byte[] {}));
						ctx
								.getContentResolver()
								.insert(
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
										values);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Uri.fromFile yields a file scheme Uri for the same path, which the broadcast
					// carries.
					Uri uri = Uri.fromFile(new File(saveFile.getPath()));
					Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}),
							uri);
					ctx.sendBroadcast(intent);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		} else {
			ToastUtils.showShort(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
}
