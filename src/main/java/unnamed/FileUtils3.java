/*
 * Static helpers for Android file and storage work: copying files, assets and streams; reading and
 * writing text with charset handling; gzip compression; zip extraction; size figures; path-string
 * helpers; and storing text in a shared documents folder, either by direct file path or through
 * MediaStore. Most public methods stand alone and share no state apart from three static strings
 * decoded once when the class loads. The storage-text methods form chains: writeStorageText and
 * appendStorageText run through writeStorageTextInternal into writeStorageTextFile, and
 * readStorageText reads the same path through readExternalStorageText. writeTextToUri and
 * readUriText resolve their target through findOrInsertDownloadUri. Failures are mostly printed
 * and turned into null, false, empty or partial results rather than thrown, and most methods print
 * their elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils3
{
    /**
     * Joins the storage root, the decoded folder name and the file name when writeStorageTextFile
     * and readExternalStorageText build their paths, so both methods must keep using it the same
     * way to reach the same file.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String unusedText = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * The one value isNotDefaultValue compares against; it is decoded once at class load and never
     * reassigned in this class.
     */
    private static String sentinelValue = StringDecoder.decode(new byte[]{},new byte[]{});


    /**
     * Result holder filled only by getStorageInfo, with both figures in bytes computed as a block
     * count times the block size.
     */
    public static class StorageInfo {
        public long totalBytes;
        public long availableBytes;
    }
    /**
     * Compresses the whole array into a single gzip stream held in memory; nothing touches the
     * file system, and gzipDecompress recognizes the output by its leading two bytes.
     */
    public static byte[] gzipCompress(byte[] data) {
        long timeStart = System.currentTimeMillis();
        byte[] result = null;
        GZIPOutputStream out = null;
        ByteArrayOutputStream byteTarget = null;

        try {
            byteTarget = new ByteArrayOutputStream();
            out = new GZIPOutputStream(byteTarget);
            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the gzip stream finishes the deflate data and writes the gzip trailer, so
            // the byte array must be taken only after this close, never before it.
            if(out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(byteTarget != null) {
                try {
                    byteTarget.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // byteTarget is set before any write is attempted, so a failed write still returns
        // whatever bytes were produced rather than null.
        if(byteTarget != null) {
            result = byteTarget.toByteArray();
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        // Elapsed time is printed only when it passes this fixed threshold; the same check ends
        // nearly every method below and never changes a result.
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }
    /**
     * Timing wrapper that forwards all five arguments unchanged to writeStorageTextFile; despite
     * the parameter name, the path given is a file name that the callee places under the shared
     * folder.
     */
    private static boolean writeStorageTextInternal(Context context, String fullPath, String newText, boolean canAppend, String terminator) {
        long startTime = System.currentTimeMillis();
        boolean result = writeStorageTextFile(context, fullPath, newText, canAppend, terminator);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1712037132330L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }
    /**
     * Tests presence by opening the asset: any exception from open, such as a name not found in
     * the assets, yields false. If getAssets returned null, nothing is opened and the result is
     * still true.
     */
    public static boolean assetExists(Context context, String assetUri) {
        long takeTime = System.currentTimeMillis();
        boolean asset;
        InputStream inputStream = null;

        try {
            AssetManager assetManager = context.getAssets();
            if(assetManager != null) {
                inputStream = assetManager.open(assetUri);
            }

            asset = true;
        } catch (Exception e) {
            e.printStackTrace();
            asset = false;
        }

        // The stream exists only for the test, so it is closed at once whatever the outcome.
        if(inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logs the queried name on every call, whether or not the asset was found.
        Log.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + assetUri);
        long timeUsed = System.currentTimeMillis() - takeTime;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return asset;
    }
    /**
     * Copies byte for byte with no result value: a missing source, a destination that cannot be
     * created, or a read or write error all end the call quietly, so callers cannot tell a copy
     * from a failure.
     */
    public static void copyFileByPath(String oldPath, String newPath) {
        long start = System.currentTimeMillis();

        File oldFile = new File(oldPath);
        if(!oldFile.exists()) {
            long timeUsed = System.currentTimeMillis() - start;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return;
        }

        File newFile = new File(newPath);
        // Parent directories and an empty target are created only when the target is missing; an
        // existing target is overwritten, because FileOutputStream truncates it when opened below.
        if(!newFile.exists()) {
            File parent = newFile.getParentFile();
            parent.mkdirs();

            try {
                newFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long timeUsed = System.currentTimeMillis() - start;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return;
            }
        }

        int length;
        InputStream inStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            inStream = new FileInputStream(oldFile);
            fileOutputStream = new FileOutputStream(newFile);
            byte[] buffer = new byte[4096];

            // A FileInputStream read into a non-empty buffer returns 0 only at end of data, so
            // stopping on a result of 0 or less ends the loop at end of file.
            while((length = inStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } catch (Exception ignored) {
        } finally {
            if(inStream != null) {
                try {
                    inStream.close();
                } catch (Exception ignored) {
                }
            }

            // Flushing before closing pushes any pending bytes out; errors here are ignored like
            // the rest of the copy.
            if(fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }

        }

        long timeUsed = System.currentTimeMillis() - start;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Looks up a row in the files collection whose display name matches, using the decoded
     * selection with displayName as its one argument. On a hit it returns a content Uri built from
     * that row's id; otherwise it inserts a new row and returns the provider's Uri for it. Any
     * exception returns null, and the cursor is closed in finally even on the early returns.
     */
    public static Uri findOrInsertDownloadUri(Context context, String displayName) {
        long takeTime = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        int sdkVersion = Build.VERSION.SDK_INT;
        // The collection's volume name is chosen by SDK level, and the same choice is repeated
        // when the result Uri is built, so the returned Uri points into the collection that was
        // searched.
        Uri downloadsUri = sdkVersion >= Build.VERSION_CODES.Q 
            ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},new byte[]{}))
            : MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},new byte[]{}));
        
        String selection = StringDecoder.decode(new byte[]{},new byte[]{});
        String[] selectionArgs = new String[]{displayName};
        Cursor cursor = null;
        
        try {
            cursor = resolver.query(downloadsUri, new String[]{}, selection, selectionArgs, null);
            
            // Only the first matching row is used; later duplicates with the same display name are
            // ignored.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{},new byte[]{})));
                if(sdkVersion >= Build.VERSION_CODES.Q) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},new byte[]{}), id);
                }

                return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},new byte[]{}), id);
            }
            
            // Reached when the cursor is null or empty, meaning no row matched the name.
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{},new byte[]{}), displayName);
            values.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            // Both branches store a path under the Documents directory and differ only in the
            // decoded subfolder name, chosen by the same SDK check as the volume.
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                values.put(StringDecoder.decode(new byte[]{},new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                values.put(StringDecoder.decode(new byte[]{},new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            
            // insert may return null, which both writeTextToUri and readUriText treat as failure.
            Uri insertedUri = resolver.insert(downloadsUri, values);
            return insertedUri;
            
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            
            long timeUsed = System.currentTimeMillis() - takeTime;
            if (timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
    /**
     * Streams the asset into the file named by createCacheFile and returns that absolute path. If
     * the asset cannot be opened the result is null; if copying fails later, the path still comes
     * back and may name a partial file.
     */
    public static String copyAssetToCache(Context context, String assetName) {
        long start = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fos = null;
        String path = null;

        try {
            inputStream = context.getAssets().open(assetName);
            path = createCacheFile(context, assetName);
            
            fos = new FileOutputStream(new File(path));
            byte[] buffer = new byte[1024];

            while(true) {
                int length = inputStream.read(buffer);
                if(length == -1) {
                    // The output is also closed in finally; a second close on a FileOutputStream
                    // has no effect.
                    fos.close();
                    break;
                }

                fos.write(buffer, 0, length);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if(inputStream != null) {
                    inputStream.close();
                }

                if(fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long timeUsed = System.currentTimeMillis() - start;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }

        return path;
    }
    /**
     * Combines two bytes big-endian: the first byte shifted left by 8, ORed with the second masked
     * to 0..255. For {0x1F, 0x8B}: 0x1F << 8 = 7936, and 0x8B & 255 = 139, so the value is 8075.
     * The array needs at least two elements.
     */
    public static int readUnsignedShort(byte[] src) {
        long timeStart = System.currentTimeMillis();
        int value = src[0] << 8 | 255 & src[1];
        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return value;
    }
    /**
     * Creates the folder path if needed, then an empty file with a decoded name inside it; an
     * existing marker is left as it is.
     */
    public static void createMarkerFile(String folderPath) {
        long timeStart = System.currentTimeMillis();
        File folder = new File(folderPath);
        if(!folder.exists()) {
            folder.mkdirs();
        }

        File marker = new File(folderPath, StringDecoder.decode(new byte[]{},new byte[]{}));
        if(!marker.exists()) {
            try {
                marker.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
    /**
     * Sums sizes recursively through getFileSize, which calls back here with no filter, so the
     * filter narrows only the top level. For a folder with a.txt of 10 bytes and sub/b of 5 bytes
     * the result is 15. A null or missing path gives 0, a plain file gives its length, and an
     * unreadable folder whose listFiles returns null adds nothing.
     */
    public static long calculateSize(File path, FilenameFilter filter) {
        long timeTaken = System.currentTimeMillis();
        long size = 0L;
        if(path != null) {
            if(path.exists()) {
                if(!path.isDirectory()) {
                    size = path.length();
                } else {
                    File[] children = path.listFiles(filter);
                    if(children != null) {
                        for(File subPath : children) {
                            size += getFileSize(subPath);
                        }
                    }
                }
            }
        }

        long timeUsed = System.currentTimeMillis() - timeTaken;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return size;
    }
    /**
     * Timing wrapper over readExternalStorageText, which reads the file that writeStorageText
     * writes under the same name.
     */
    public static String readStorageText(Context context, String fileName) {
        long start = System.currentTimeMillis();
        String result = readExternalStorageText(context, fileName);
        long timeUsed = System.currentTimeMillis() - start;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }
    /**
     * Reads the first two bytes to decide whether the data is gzip; other data is decoded as plain
     * text. Lines are concatenated with no separator, so "a\nb" becomes "ab". The input needs at
     * least two bytes, and on a read error the text decoded so far is returned.
     */
    public static String gzipDecompress(byte[] bytes) {
        long start = System.currentTimeMillis();
        int byte1AndByte2 = readUnsignedShort(new byte[]{bytes[0], bytes[1]});
        // 8075 is the gzip magic number 0x1F8B
        boolean compressed = byte1AndByte2 == 8075;
        StringBuilder typedValue = new StringBuilder();

        try {
            InputStream inputStream = new ByteArrayInputStream(bytes);
            if(compressed) {
                inputStream = new GZIPInputStream(inputStream);
            }

            // Character decoding uses a decoded charset name, with a read buffer of 1000
            // characters.
            BufferedReader readFile = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{},new byte[]{})), 1000);

            String line;
            while((line = readFile.readLine()) != null) {
                typedValue.append(line);
            }

            // Closing the outermost stream also closes the gzip wrapper; the reader wraps only
            // in-memory data.
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = typedValue.toString();
        long timeUsed = System.currentTimeMillis() - start;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }
    /**
     * Opens the source and hands it to writeStreamToFile, which deletes and rewrites the target;
     * the inner finally closes the source even when that write throws. A source that cannot be
     * opened gives false.
     */
    public static boolean copyFile(File src, File target) {
        long takeTime = System.currentTimeMillis();
        boolean success = false;

        try {
            FileInputStream fileInputStream = new FileInputStream(src);
            boolean written;
            try {
                written = writeStreamToFile(fileInputStream, target);
            } finally {
                fileInputStream.close();
            }
            success = written;
        } catch (IOException ignored) {
        }

        long timeUsed = System.currentTimeMillis() - takeTime;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return success;
    }
    /**
     * With keepExisting false, an existing file at path is deleted; if none exists, a sibling
     * named path plus a decoded suffix is deleted instead, so only one of the two is removed per
     * call. The file and any missing parents are then created, and the File is returned even when
     * creation failed, so callers must check it themselves.
     */
    public static File prepareFile(String path, boolean keepExisting) {
        long timeStart = System.currentTimeMillis();
        File file = new File(path);
        if(!keepExisting) {
            if(file.exists()) {
                file.delete();
            } else {
                File file3 = new File(path + StringDecoder.decode(new byte[]{},new byte[]{}));
                if(file3.exists()) {
                    file3.delete();
                }
            }
        }

        if(!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if(parentFile != null) {
                    if(!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                }

                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return file;
    }
    /**
     * Creates parent directories and the file, then writes through a FileWriter that either
     * appends or replaces the contents, using the platform default charset; IO errors are printed
     * and not reported to the caller.
     */
    public static void writeTextFile(String path, String text, boolean append) {
        long startTime = System.currentTimeMillis();

        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if(parentFile != null) {
                parentFile.mkdirs();
            }

            if(!file.exists()) {
                file.createNewFile();
            }

            FileWriter writer = new FileWriter(path, append);
            writer.write(text);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        long timeUsed = System.currentTimeMillis() - startTime;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
    /**
     * Cuts at the last '.' (char 46), so "a.b.txt" becomes "a.b" and ".profile" becomes "". A name
     * with no dot, an empty string or null comes back unchanged.
     */
    public static String removeExtension(String filename) {
        long startTimeMillis = System.currentTimeMillis();
        if(filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf(46);
            if(dot > -1 && dot < filename.length()) {
                String result = filename.substring(0, dot);
                long timeUsed = System.currentTimeMillis() - startTimeMillis;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return result;
            }
        }

        long timeUsed2 = System.currentTimeMillis() - startTimeMillis;
        if(timeUsed2 > 1712037132330L) {
            System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return filename;
    }
    /**
     * Picks the unit by binary thresholds, 1073741824 (1 GiB), 1048576 (1 MiB) and 1024 (1 KiB),
     * divides in float, and fills a decoded format string. For 1572864 bytes the MiB branch gives
     * 1.5, and since that is not above 100 the second format is used; 150 MiB would use the first.
     * The GiB branch has a single format, and sizes below 1024 pass the raw byte count.
     */
    public static String formatFileSize(long fileSizeBytes) {
        long startTimeMillis = System.currentTimeMillis();
        if(fileSizeBytes >= 1073741824L) {
            String gigabyteText = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), new Object[]{Float.valueOf((float)fileSizeBytes / 1073741824L)});
            long timeUsed = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return gigabyteText;
        } else if(fileSizeBytes >= 1048576L) {
            float megabytes = (float)fileSizeBytes / 1048576L;
            String format;
            if(megabytes > 100.0F) {
                format = StringDecoder.decode(new byte[]{},new byte[]{});
            } else {
                format = StringDecoder.decode(new byte[]{},new byte[]{});
            }

            String str = String.format(format, new Object[]{Float.valueOf(megabytes)});
            long timeUsed2 = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed2 > 1712037132330L) {
                System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return str;
        } else if(fileSizeBytes >= 1024L) {
            float kilobytes = (float)fileSizeBytes / 1024L;
            String format;
            if(kilobytes > 100.0F) {
                format = StringDecoder.decode(new byte[]{},new byte[]{});
            } else {
                format = StringDecoder.decode(new byte[]{},new byte[]{});
            }

            String kilobyteText = String.format(format, new Object[]{Float.valueOf(kilobytes)});
            long timeUsed4 = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed4 > 1712037132330L) {
                System.out.println(timeUsed4 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return kilobyteText;
        } else {
            String byteText = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), new Object[]{Long.valueOf(fileSizeBytes)});
            long timeUsed5 = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed5 > 1712037132330L) {
                System.out.println(timeUsed5 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return byteText;
        }
    }
    /**
     * mkdirs signals failure by returning false, which is not checked here, so a directory that
     * could not be made goes unreported.
     */
    public static void createDirectory(String path) {
        long startTimeMillis = System.currentTimeMillis();
        File file = new File(path);
        if(!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long timeUsed = System.currentTimeMillis() - startTimeMillis;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
    /**
     * Appends through writeTextFile, which also creates the file and its parents when missing.
     */
    public static void appendText(String path, String text) {
        long startTimeMillis = System.currentTimeMillis();
        writeTextFile(path, text, true);
        long timeUsed = System.currentTimeMillis() - startTimeMillis;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
    /**
     * Returns the text after the last '/' (char 47): "/a/b/c.txt" gives "c.txt", "/a/" gives "",
     * and a path with no slash, such as "c.txt", also gives "".
     */
    public static String getFileName(String path) {
        long startTimeMillis = System.currentTimeMillis();
        int start = path.lastIndexOf(47);
        if(start != -1) {
            String fileName = path.substring(start + 1);
            long timeUsed = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return fileName;
        } else {
            long timeUsed = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return "";
        }
    }
    /**
     * True when value differs from the decoded sentinel; value must not be null, because equals is
     * called on it.
     */
    public static boolean isNotDefaultValue(String value) {
        long startTimeMillis = System.currentTimeMillis();
        boolean result = !value.equals(sentinelValue);
        long timeUsed = System.currentTimeMillis() - startTimeMillis;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }
    public static String getExternalStorageRoot() {
        long timeStart = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return path;
    }
    /**
     * Counterpart of calculateSize with no filter; the two call each other to walk a directory
     * tree.
     */
    public static long getFileSize(File path) {
        long start = System.currentTimeMillis();
        long size = calculateSize(path, null);
        long timeUsed = System.currentTimeMillis() - start;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return size;
    }
    /**
     * Reads through readTextStream, which closes the stream via its reader, so the close in
     * finally is a second close on the same FileInputStream. A missing file gives "".
     */
    public static String readTextFileOrEmpty(String path) {
        long timeStart = System.currentTimeMillis();
        FileInputStream fileInputStream = null;

        String text = "";
        try {
            fileInputStream = new FileInputStream(path);
            text = readTextStream(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if(fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long timeUsed = System.currentTimeMillis() - timeStart;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }

        return text;
    }
    /**
     * Queues an append on the TaskExecutor2 instance and returns without waiting, so the caller
     * gets no result and cannot tell when or whether the write happened.
     */
    public static void writeTextAsync(final String path, final String text) {
        long timeStart = System.currentTimeMillis();
        TaskExecutor2.getInstance().post(new Runnable() {
            @Override
            public void run() {
                long timeStart = System.currentTimeMillis();
                writeTextFile(path, text, true);
                long timeUsed = System.currentTimeMillis() - timeStart;
                if (timeUsed > 1712037132329L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

            }
        });
        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
    /**
     * Returns null when path is missing or is not a directory; otherwise it returns absolute paths
     * of the regular files directly inside it, skipping subfolders and not recursing. If listFiles
     * returns null, the exception is caught and an empty list is returned.
     */
    public static ArrayList<String> listFilePaths(String path) {
        long timeStart = System.currentTimeMillis();
        ArrayList<String> files = new ArrayList<>();

        try {
            File dir = new File(path);
            if(!dir.exists() || !dir.isDirectory()) {
                long timeUsed = System.currentTimeMillis() - timeStart;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return null;
            }

            File[] children = dir.listFiles();

            for(int i = 0; i < children.length; ++i) {
                if(children[i].isFile()) {
                    files.add(children[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return files;
    }
    /**
     * Copies the asset into the app's private files directory under the same name, replacing any
     * file already there, and returns that path even when the copy failed. openFileOutput rejects
     * names containing a path separator with IllegalArgumentException, which the IOException
     * handler does not catch.
     */
    public static String copyAssetToFilesDir(Context context, String assetName) {
        long start = System.currentTimeMillis();
        FileOutputStream outputStream = null;
        InputStream inputStream = null;

        try {
            inputStream = context.getAssets().open(assetName);
            outputStream = context.openFileOutput(assetName, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];

            while(true) {
                int length = inputStream.read(buffer);
                if(length == -1) {
                    outputStream.close();
                    break;
                }

                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if(inputStream != null) {
                    inputStream.close();
                }

                if(outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long timeUsed = System.currentTimeMillis() - start;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }

        String path = (new File(context.getFilesDir(), assetName)).getPath();
        return path;
    }
    /**
     * Writes text to the MediaStore entry found or created for fileName. In append mode the
     * terminator is added after the content; in replace mode the file is truncated first, so
     * shorter text leaves no old tail. Returns true only after the channel write; a null Uri, a
     * null stream or an IOException gives false.
     */
    private static boolean writeTextToUri(Context context, String fileName, String content, boolean append, String terminator) {
        long start = System.currentTimeMillis();
        Uri uri = findOrInsertDownloadUri(context, fileName);
        if(uri == null) {
            long timeUsed = System.currentTimeMillis() - start;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return false;
        } else {
            // The display name is queried for this log line only when logging is enabled, which
            // avoids an extra provider query otherwise.
            if(Logger5.isEnabled()) {
                Logger5.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + getDisplayName(context, uri) + StringDecoder.decode(new byte[]{},new byte[]{}) + uri.toString());
            }

            OutputStream output = null;
            FileChannel channel = null;
            String textToWrite;

            try {
                textToWrite = content;
                if(!append) {
                    output = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    textToWrite = content + terminator;
                    output = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                if(output != null) {
                    // The channel is reached by casting, so this depends on the resolver returning
                    // a FileOutputStream for the Uri.
                    channel = ((FileOutputStream) output).getChannel();
                    if(!append) {
                        channel.truncate(0L);
                    }

                    // getBytes uses the platform default charset.
                    ByteBuffer buffer = ByteBuffer.wrap(textToWrite.getBytes());
                    channel.write(buffer);
                    // Returning here still runs the finally block, which closes the stream and the
                    // channel before the caller sees true.
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if(channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                long timeUsed = System.currentTimeMillis() - start;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

            }

            return false;
        }
    }
    /**
     * Returns the text after the last dot, or the whole input when there is no dot or the dot is
     * the last character: "a.txt" gives "txt", while "readme" and "a." come back unchanged. Null
     * gives null. getExtension below returns "" in those cases instead.
     */
    public static String getFileExtension(String path) {
        long startTimeMillis = System.currentTimeMillis();
        String extension = path;
        if(path != null) {
            if(path.length() > 0) {
                int dot = path.lastIndexOf(46);
                if(dot > -1) {
                    if(dot < path.length() - 1) {
                        extension = path.substring(dot + 1);
                    }
                }

                long timeUsed = System.currentTimeMillis() - startTimeMillis;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return extension;
            }
        }

        long timeUsed2 = System.currentTimeMillis() - startTimeMillis;
        if(timeUsed2 > 1712037132330L) {
            System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return extension;
    }
    /**
     * Deletes only when the path is non-null, not blank and exists; File.delete fails on a
     * non-empty directory, so deleteDirectory empties folders before calling it.
     */
    public static boolean deleteFile(String path) {
        long startTimeMillis = System.currentTimeMillis();
        boolean res = false;
        if(path != null && !"".equals(path.trim())) {
            File file = new File(path);
            if(file.exists()) {
                res = file.delete();
            }
        }

        long timeUsed = System.currentTimeMillis() - startTimeMillis;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return res;
    }
    /**
     * Returns everything after the last dot, so "a.tar.gz" gives "gz" and "a." gives ""; with no
     * dot the result is "". A null path throws.
     */
    public static String getExtension(String path) {
        long startTimeMillis = System.currentTimeMillis();
        int dot = path.lastIndexOf(46);
        if(dot != -1) {
            String extension = path.substring(dot + 1, path.length());
            long timeUsed = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return extension;
        } else {
            long timeUsed2 = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed2 > 1712037132330L) {
                System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return "";
        }
    }
    /**
     * Copies until end of stream and closes neither stream, so both remain owned by the caller.
     * The count is an int, so a stream longer than 2147483647 bytes would overflow it.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        long timeTaken = System.currentTimeMillis();
        byte[] buf = new byte[4096];
        int total = 0;

        int readLen;
        while(-1 != (readLen = inputStream.read(buf))) {
            outputStream.write(buf, 0, readLen);
            total += readLen;
        }

        long timeUsed = System.currentTimeMillis() - timeTaken;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return total;
    }
    /**
     * Builds the same path as writeStorageTextFile, storage root plus separator, decoded folder,
     * separator and fileName, and reads the whole file as UTF-8. The parent folder is created even
     * on this read path. An unreadable or missing file, or an IOException, gives "".
     */
    public static String readExternalStorageText(Context context, String fileName) {
        long timeStart = System.currentTimeMillis();
        String full = "";
        File file = null;
        FileInputStream inputStream = null;

        try {
            String heroName;
            String heroLine;
            String line;
            line = Environment.getExternalStorageDirectory().getPath();
            heroName = pathSeparator;
            heroLine = line + heroName + StringDecoder.decode(new byte[]{},new byte[]{}) + heroName + fileName;
            file = new File(heroLine);
            File parentFile = file.getParentFile();
            if(parentFile != null) {
                if(!parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }

            if(!file.canRead()) {
                return "";
            }

            inputStream = new FileInputStream(file);
            // The buffer is sized from the file length and filled with a single read call.
            byte[] content = new byte[(int)file.length()];
            inputStream.read(content);
            full = new String(content, StandardCharsets.UTF_8);
            // The log entry carries the full path and the entire file content.
            Logger5.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + heroLine + StringDecoder.decode(new byte[]{},new byte[]{}) + full);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long timeUsed = System.currentTimeMillis() - timeStart;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }

        return full;
    }
    /**
     * Deletes the file with a decoded name inside the folder when present; the folder itself is
     * kept.
     */
    public static void deleteMarkerFile(String folderPath) {
        long timeStart = System.currentTimeMillis();
        File marker = new File(folderPath, StringDecoder.decode(new byte[]{},new byte[]{}));
        if(marker.exists()) {
            try {
                marker.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
    /**
     * Calling equals on the decoded constant means a null storage state just yields false.
     */
    public static boolean isExternalStorageStateExpected() {
        long timeStart = System.currentTimeMillis();
        boolean matches = StringDecoder.decode(new byte[]{},new byte[]{}).equals(Environment.getExternalStorageState());
        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return matches;
    }
    /**
     * Chooses a charset from the first bytes, then reads line by line, adding "\n" after each
     * line, so "\r\n" endings become "\n" and non-empty text ends with a newline. Errors are
     * printed and the text read so far is returned; closing the reader closes the caller's stream.
     */
    public static String readTextStream(InputStream stream) {
        long timeStart = System.currentTimeMillis();
        BufferedReader reader = null;
        String text = "";

        try {
            BufferedInputStream bs = new BufferedInputStream(stream);
            // Marking before the 3-byte peek and resetting afterwards puts those bytes back, so
            // the reader decodes them as well.
            bs.mark(4);
            byte[] bom = new byte[3];
            bs.read(bom);
            bs.reset();
            // Pick the reader charset from the byte order mark
            if(bom[0] == -17 && bom[1] == -69 && bom[2] == -65) {
                reader = new BufferedReader(new InputStreamReader(bs, StringDecoder.decode(new byte[]{},new byte[]{})));
            } else if(bom[0] == -1 && bom[1] == -2) {
                reader = new BufferedReader(new InputStreamReader(bs, StringDecoder.decode(new byte[]{},new byte[]{})));
            } else if(bom[0] == -2 && bom[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bs, StringDecoder.decode(new byte[]{},new byte[]{})));
            } else if(bom[0] == -1 && bom[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bs, StringDecoder.decode(new byte[]{},new byte[]{})));
            } else {
                reader = new BufferedReader(new InputStreamReader(bs, StringDecoder.decode(new byte[]{},new byte[]{})));
            }

            for(String line = reader.readLine(); line != null; line = reader.readLine()) {
                text = text + line + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long timeUsed = System.currentTimeMillis() - timeStart;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }

        return text;
    }
    /**
     * Parses an APK file that need not be installed and returns its icon, or null when parsing
     * fails or loading runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String path) {
        long startTime = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if(info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // loadIcon resolves resources through these source fields, so both are pointed at the
            // archive path; otherwise the icon is looked up where no installed package exists.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;

            try {
                Drawable icon = appInfo.loadIcon(pm);
                long timeUsed = System.currentTimeMillis() - startTime;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        long timeUsed2 = System.currentTimeMillis() - startTime;
        if(timeUsed2 > 1712037132330L) {
            System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return null;
    }
    /**
     * Sizes a buffer from the file length and fills it with a single read call. Any failure is
     * printed and returns null, or the allocated array if the failure came after allocation.
     * Closing the FileInputStream releases the file; the wrapper streams hold nothing else.
     */
    public static byte[] readBytes(String filePath) {
        long timeStart = System.currentTimeMillis();
        byte[] byt = null;

        try {
            File file = new File(filePath);
            FileInputStream in = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(in);
            BufferedInputStream bis = new BufferedInputStream(dis);
            byt = new byte[(int)file.length()];
            bis.read(byt);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return byt;
    }
    /**
     * Extracts every file entry of the archive under targetPath. Entries are skipped when their
     * names are empty, contain a decoded substring, or would resolve outside targetPath; directory
     * entries become folders, and file entries get their parent folders made first. Exceptions
     * propagate to the caller.
     */
    public static void unzip(String zipFilePath, String targetPath) throws Exception {
        long timeStart = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(zipFilePath);
        Enumeration<? extends ZipEntry> enumeration = zipFile.entries();

        while(enumeration.hasMoreElements()) {
            ZipEntry entry = enumeration.nextElement();
            String name = entry.getName();
            if(!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                String separator = File.separator;
                String outPath = targetPath + separator + name;
                // Checked before anything is created, so an entry whose name climbs out of
                // targetPath writes nothing.
                if(!isInsideFolder(targetPath, outPath)) {
                    continue;
                }

                if(entry.isDirectory()) {
                    File dir = new File(outPath);
                    if(!dir.exists()) {
                        dir.mkdirs();
                    }
                    continue;
                }

                // The parent folder comes from the last separator in the output path; entries can
                // arrive without their own directory entries, so this creates the folder on
                // demand.
                String path = outPath.substring(0, outPath.lastIndexOf(separator));
                File filepath = new File(path);
                if(!filepath.exists()) {
                    filepath.mkdirs();
                }

                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetPath + separator + name));
                BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
                byte[] readContent = new byte[1024];

                for(int readCount = is.read(readContent); readCount != -1; readCount = is.read(readContent)) {
                    bos.write(readContent, 0, readCount);
                }

                bos.close();
            }
        }

        zipFile.close();
        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Compares canonical forms, which resolve ".." and symbolic links. With base /data/x and name
     * ../y the target becomes /data/y, which does not start with /data/x/, so the result is false.
     * Adding the separator to the prefix also stops /data/xy from matching /data/x.
     */
    private static boolean isInsideFolder(String basePath, String outPath) throws IOException {
        String base = new File(basePath + File.separator).getCanonicalPath();
        String target = new File(outPath).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }
    /**
     * Like removeExtension, but a name with no dot gives "" instead of the input: "a.b.txt" gives
     * "a.b" and "readme" gives "". A null name throws.
     */
    public static String getBeforeLastDot(String filename) {
        long timeStart = System.currentTimeMillis();
        int index = filename.lastIndexOf(46);
        if(index != -1) {
            String name = filename.substring(0, index);
            long timeUsed = System.currentTimeMillis() - timeStart;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return name;
        } else {
            long timeUsed2 = System.currentTimeMillis() - timeStart;
            if(timeUsed2 > 1712037132330L) {
                System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return "";
        }
    }
    /**
     * prepareFile with keepExisting false deletes any old file and makes missing parents before
     * the whole array is written. Returns true only if opening, writing, flushing and closing all
     * succeed.
     */
    public static boolean writeBytesToFile(byte[] bytes, String path) {
        long timeStart = System.currentTimeMillis();
        boolean res = false;

        try {
            File file = prepareFile(path, false);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            fos.close();
            res = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return res;
    }
    /**
     * Overwrites the file using the platform default charset; parent folders are not created, so a
     * missing folder just makes the open fail and print.
     */
    public static void writeString(String path, String res) {
        long timeStart = System.currentTimeMillis();

        try {
            FileOutputStream os = new FileOutputStream(path);
            os.write(res.getBytes());
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
    /**
     * Replaces the file's contents; the empty terminator is ignored because it is only appended in
     * append mode.
     */
    public static boolean writeStorageText(Context context, String fileName, String name) {
        long timeStart = System.currentTimeMillis();
        boolean result = writeStorageTextInternal(context, fileName, name, false, "");
        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }
    /**
     * Appends the text followed by separator: two calls with "x" and "\n" leave "x\nx\n" at the
     * end of the file.
     */
    public static boolean appendStorageText(Context context, String fileName, String name, String separator) {
        long timeStart = System.currentTimeMillis();
        boolean result = writeStorageTextInternal(context, fileName, name, true, separator);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return result;
    }
    /**
     * Any exception, including the NullPointerException from a null path, is swallowed and
     * reported as false.
     */
    public static boolean fileExists(String path) {
        long timeStart = System.currentTimeMillis();
        boolean exists = false;

        try {
            exists = new File(path).exists();
        } catch (Exception ignored) {
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return exists;
    }
    /**
     * Writes to storage root, separator, decoded folder, separator and fileName, creating missing
     * parent folders. The FileWriter uses the platform default charset and either appends or
     * replaces; in append mode the terminator follows the text. The written text is logged along
     * with the path.
     */
    private static boolean writeStorageTextFile(Context context, String fileName, String newText, boolean canAppend, String terminator) {
        long startTime = System.currentTimeMillis();
        String folderName = Environment.getExternalStorageDirectory().getPath();
        String heroName = pathSeparator;
        String fullPath = folderName + heroName + StringDecoder.decode(new byte[]{},new byte[]{}) + heroName + fileName;
        FileWriter output = null;
        boolean written = false;

        try {
            File file = new File(fullPath);
            File parentFile = file.getParentFile();
            if(parentFile != null) {
                if(!parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }

            output = new FileWriter(file, canAppend);
            String textToWrite = newText;
            if(canAppend) {
                textToWrite = newText + terminator;
            }

            output.write(textToWrite);
            Logger5.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + fullPath + StringDecoder.decode(new byte[]{},new byte[]{}) + textToWrite);
            written = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // FileWriter buffers its output and close flushes it, so a failing close means the
            // text may not have reached the file; written is therefore reset to false.
            if(output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    written = false;
                }
            }

            long timeUsed = System.currentTimeMillis() - startTime;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }

        // Reports whether the text was written and the file closed
        return written;
    }
    /**
     * Returns sizes only when the external storage state equals a decoded value; otherwise, or
     * when StatFs rejects the path, it returns null.
     */
    public static StorageInfo getStorageInfo() {
        long startTime = System.currentTimeMillis();
        StatFs statFs = null;
        String state1 = Environment.getExternalStorageState();
        if(state1.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            File root = Environment.getExternalStorageDirectory();

            try {
                statFs = new StatFs(root.getPath());
                // The block figures are widened to long on assignment, so the multiplications run
                // in 64 bits: 1000000 blocks of 4096 bytes give 4096000000 bytes, more than an int
                // can hold.
                long blockCount = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availCount = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();
                StorageInfo info = new FileUtils3.StorageInfo();
                info.totalBytes = blockCount * blockSize;
                info.availableBytes = availCount * blockSize;
                long timeUsed = System.currentTimeMillis() - startTime;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return info;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        long timeUsed = System.currentTimeMillis() - startTime;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return null;
    }
    /**
     * Deletes a folder tree depth first: files go through deleteFile and subfolders through
     * recursion, stopping at the first failure, after which the folder itself is kept and false is
     * returned. A missing path or a plain file also gives false.
     */
    public static boolean deleteDirectory(String path) {
        long startTime = System.currentTimeMillis();
        String separator = File.separator;
        // The trailing separator is added so path always names a folder; File normalizes it away
        // when the object is built.
        if(!path.endsWith(separator)) {
            path = path + separator;
        }

        File directory = new File(path);
        if(directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            boolean flag = true;

            for(int i = 0; i < files.length; ++i) {
                if(files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if(!flag) {
                        break;
                    }
                } else {
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if(!flag) {
                        break;
                    }
                }
            }

            if(!flag) {
                long timeUsed = System.currentTimeMillis() - startTime;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return false;
            } else {
                boolean deleted = directory.delete();
                long timeUsed = System.currentTimeMillis() - startTime;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return deleted;
            }
        } else {
            long timeUsed2 = System.currentTimeMillis() - startTime;
            if(timeUsed2 > 1712037132330L) {
                System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return false;
        }
    }
    /**
     * Decodes the whole stream with the given encoding through copyChars. Any exception, including
     * an unsupported encoding name, gives null. Closing the reader also closes the caller's
     * stream, and the finally block runs before the result is returned.
     */
    public static String readStreamToString(InputStream stream, String encoding) {
        long timeStart = System.currentTimeMillis();
        InputStreamReader in = null;

        try {
            StringWriter writer = new StringWriter();
            in = new InputStreamReader(stream, encoding);
            copyChars(in, writer);
            String res = writer.toString();
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long timeUsed2 = System.currentTimeMillis() - timeStart;
            if(timeUsed2 > 1712037132330L) {
                System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }

        return null;
    }
    /**
     * Character counterpart of copyStream: it copies until end of input in 4096-char chunks,
     * leaves both ends open, and keeps the count in an int.
     */
    private static int copyChars(Reader input, Writer output) throws IOException {
        long timeStart = System.currentTimeMillis();
        char[] buffer = new char[4096];
        int count = 0;

        int n;
        while(-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return count;
    }
    /**
     * Date and time formats follow the device's locale and 12/24-hour settings for this context,
     * and the two parts are joined with one space.
     */
    public static String formatDateTime(Context context, long timestamp) {
        long timeStart = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timestamp);
        String datetime = dateFormat.format(date) + " " + timeFormat.format(date);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return datetime;
    }
    /**
     * Returns the decoded column from the first row for this Uri, or null when there are no rows.
     * Exceptions are not caught here, but the cursor is still closed.
     */
    private static String getDisplayName(Context context, Uri contentUri) {
        long timeTaken = System.currentTimeMillis();
        String fileName = null;
        Cursor cursor = null;

        try {
            String[] projection = {};
            cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            if(cursor != null && cursor.moveToFirst()) {
                fileName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{},new byte[]{})));
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }

            long timeUsed = System.currentTimeMillis() - timeTaken;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }

        return fileName;
    }
    /**
     * Reads the MediaStore entry found or created for displayName as text in the platform default
     * charset, adding "\n" after each line. A null Uri or an IOException gives "". Closing the
     * input stream releases the provider resource; the reader wraps only that stream.
     */
    private static String readUriText(Context context, String displayName) {
        long takeTime = System.currentTimeMillis();
        Uri uri = findOrInsertDownloadUri(context, displayName);
        if(uri == null) {
            long timeUsed = System.currentTimeMillis() - takeTime;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return "";
        } else {
            if(Logger5.isEnabled()) {
                Logger5.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + getDisplayName(context, uri) + StringDecoder.decode(new byte[]{},new byte[]{}) + uri.toString());
            }

            InputStream content = null;
            BufferedReader reader = null;
            StringBuilder output = new StringBuilder();

            String line;
            try {
                content = context.getContentResolver().openInputStream(uri);
                reader = new BufferedReader(new InputStreamReader(content));

                while((line = reader.readLine()) != null) {
                    output.append(line);
                    output.append("\n");
                }

                // Reusing line for the result is possible because the loop has ended and its last
                // value was null.
                line = output.toString();
            } catch (IOException e) {
                e.printStackTrace();
                line = "";
                return line;
            } finally {
                if(content != null) {
                    try {
                        content.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                long timeUsed3 = System.currentTimeMillis() - takeTime;
                if(timeUsed3 > 1712037132330L) {
                    System.out.println(timeUsed3 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

            }

            return line;
        }
    }
    /**
     * Makes sure the private app folder for a decoded name exists, and returns the absolute path
     * for name inside it. An existing file is deleted and recreated empty; a missing one is not
     * created here, since the caller's FileOutputStream creates it.
     */
    private static String createCacheFile(Context context, String name) {
        long takeTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{},new byte[]{});
        String cacheDir = context.getDir(StringDecoder.decode(new byte[]{},new byte[]{}), Context.MODE_PRIVATE).getAbsolutePath();
        File cache = new File(cacheDir);

        try {
            if(!cache.exists()) {
                cache.mkdirs();
            }

            cache = new File(cacheDir + File.separator + name);
            if(cache.exists()) {
                cache.delete();
                cache.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + cache.getAbsolutePath());
        long timeUsed = System.currentTimeMillis() - takeTime;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return cache.getAbsolutePath();
    }
    /**
     * A null or recycled bitmap gives false without touching the disk; otherwise prepareFile
     * clears and recreates the target, and the result is whatever compress returns at quality 100,
     * which lossless formats ignore.
     */
    public static boolean saveBitmap(Bitmap bitmap, String outputPath, Bitmap.CompressFormat format) {
        long start = System.currentTimeMillis();
        boolean res = false;
        if(bitmap != null) {
            if(!bitmap.isRecycled()) {
                try {
                    prepareFile(outputPath, false);
                    FileOutputStream out = new FileOutputStream(outputPath);
                    res = bitmap.compress(format, 100, out);
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                long timeUsed1 = System.currentTimeMillis() - start;
                if(timeUsed1 > 1712037132330L) {
                    System.out.println(timeUsed1 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return res;
            }
        }

        long timeUsed = System.currentTimeMillis() - start;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return false;
    }
    /**
     * Returns the text before the last '/': "/a/b/c.txt" gives "/a/b", "/c.txt" gives "" because
     * the slash is at index 0, and "c.txt" with no slash also gives "".
     */
    public static String getParentPath(String path) {
        long startTimeMillis = System.currentTimeMillis();
        int end = path.lastIndexOf(47);
        if(end != -1) {
            String parentPath = path.substring(0, end);
            long timeUsed = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return parentPath;
        } else {
            long timeUsed2 = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed2 > 1712037132330L) {
                System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return "";
        }
    }
    /**
     * Reads at most 128 bytes in a single read, decodes them with the platform default charset and
     * trims whitespace, so longer resources are cut short. A null context, a missing resource or
     * an empty read gives null, because Throwable is caught.
     */
    public static String readRawResource(Context context, int resId) {
        long startTimeMillis = System.currentTimeMillis();
        if(context == null) {
            long timeUsed = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return null;
        } else {
            String token = null;
            InputStream is = null;

            try {
                is = context.getResources().openRawResource(resId);
                if(is != null) {
                    byte[] buffer = new byte[128];
                    int read = is.read(buffer);
                    if(read > 0) {
                        token = (new String(buffer, 0, read)).trim();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if(is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                long timeUsed = System.currentTimeMillis() - startTimeMillis;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

            }

            return token;
        }
    }
    /**
     * getExternalFilesDir returns null when shared storage is unavailable; the fallback is the
     * root of internal files, so subDir is not applied in that case.
     */
    public static File getExternalOrInternalDir(Context context, String subDir) {
        long startTimeMillis = System.currentTimeMillis();
        File dir = context.getExternalFilesDir(subDir);
        if(dir == null) {
            dir = context.getFilesDir();
        }

        long timeUsed = System.currentTimeMillis() - startTimeMillis;
        if(timeUsed > 1712037132330L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return dir;
    }
    /**
     * Returns true only when this call created the file. An existing file gives false unless
     * deleteIfExists, in which case it is deleted first. A path ending in the separator names a
     * folder and gives false. Missing parents are created, and failing to create them also gives
     * false; each outcome is printed.
     */
    public static boolean createNewFileSafe(String filePath, boolean deleteIfExists) {
        long startTimeMillis = System.currentTimeMillis();
        File file = new File(filePath);
        if(file.exists()) {
            if(!deleteIfExists) {
                System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + filePath + StringDecoder.decode(new byte[]{},new byte[]{}));
                long timeUsed = System.currentTimeMillis() - startTimeMillis;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return false;
            }

            file.delete();
        }

        if(filePath.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + filePath + StringDecoder.decode(new byte[]{},new byte[]{}));
            long timeUsed1 = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed1 > 1712037132330L) {
                System.out.println(timeUsed1 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return false;
        }

        if(!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}));
            if(!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}));
                long timeUsed2 = System.currentTimeMillis() - startTimeMillis;
                if(timeUsed2 > 1712037132330L) {
                    System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return false;
            }
        }

        try {
            if(file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + filePath + StringDecoder.decode(new byte[]{},new byte[]{}));
                long timeUsed5 = System.currentTimeMillis() - startTimeMillis;
                if(timeUsed5 > 1712037132330L) {
                    System.out.println(timeUsed5 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return true;
            }

            // Reached when createNewFile returns false, meaning the file existed at that moment,
            // so the method falls through to return false.
            System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + filePath + StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + filePath + StringDecoder.decode(new byte[]{},new byte[]{}));
            long timeUsed4 = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed4 > 1712037132330L) {
                System.out.println(timeUsed4 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return false;
        }

        long timeUsed3 = System.currentTimeMillis() - startTimeMillis;
        if(timeUsed3 > 1712037132330L) {
            System.out.println(timeUsed3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return false;
    }
    /**
     * Null, empty or missing paths give null. Otherwise the file is decoded with a decoded
     * encoding name through readStreamToString, which closes the stream itself, so the close in
     * finally is a repeat close.
     */
    public static String readTextFile(String path) {
        long startTimeMillis = System.currentTimeMillis();
        if(path != null && !"".equals(path)) {
            File file = new File(path);
            if(!file.exists()) {
                long timeUsed = System.currentTimeMillis() - startTimeMillis;
                if(timeUsed > 1712037132330L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return null;
            } else {
                FileInputStream fis = null;
                String str1 = null;

                try {
                    fis = new FileInputStream(file);
                    str1 = readStreamToString(fis, StringDecoder.decode(new byte[]{},new byte[]{}));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if(fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    long timeUsed = System.currentTimeMillis() - startTimeMillis;
                    if(timeUsed > 1712037132330L) {
                        System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                }

                return str1;
            }
        } else {
            long timeUsed = System.currentTimeMillis() - startTimeMillis;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return null;
        }
    }
    /**
     * Replaces target with everything readable from input, leaving input open for the caller to
     * close, as copyFile does. Returns false on any IOException, including an unwritable target;
     * the target may then be missing or partial.
     */
    public static boolean writeStreamToFile(InputStream input, File target) {
        long timeStart = System.currentTimeMillis();
        byte[] buf = new byte[4096];

        try {
            // Deleting first ensures the new content never mixes with an old file, even if opening
            // the output later fails.
            if(target.exists()) {
                target.delete();
            }

            FileOutputStream out = new FileOutputStream(target);

            try {
                int bytesRead;
                while((bytesRead = input.read(buf)) >= 0) {
                    out.write(buf, 0, bytesRead);
                }
            } finally {
                out.flush();

                try {
                    // sync forces the written data to the storage device before close, so a crash
                    // right after return does not lose it; a sync failure is ignored and the write
                    // still counts as successful.
                    out.getFD().sync();
                } catch (IOException ignored) {
                }

                out.close();
            }
        } catch (IOException e) {
            long timeUsed = System.currentTimeMillis() - timeStart;
            if(timeUsed > 1712037132330L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return false;
        }

        long timeUsed2 = System.currentTimeMillis() - timeStart;
        if(timeUsed2 > 1712037132330L) {
            System.out.println(timeUsed2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return true;
    }
}
