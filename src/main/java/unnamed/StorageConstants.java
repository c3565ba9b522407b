/*
 * Holds storage-related string constants and builds the app's directory paths on shared storage.
 * Every constant string comes from StringDecoder.decode and is fixed when its interface is first
 * initialized. StorageDirs keeps the derived paths in public mutable static fields, computed from
 * the external storage root when that class loads. refreshRootDir may move all of them under
 * another base directory, so callers should run it before reading the paths.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

/**
 * Interface fields are implicitly public static final, so each decoded value is computed once and
 * can't be reassigned.
 */
public interface StorageConstants {
    String storageRoot = StringDecoder.decode(new byte[]{}, new byte[]{});

    String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String packageDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every path in StorageDirs is joined with this separator.
     */
    String separator = AppConstants5.fileSeparator;

    /**
     * Twelve decoded keys, grouped apart from the thirty in KeysMain.
     */
    interface KeysSub{
        String subKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    interface KeysMain {
        String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key30 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Unlike the interface constants, these fields are mutable, and StorageDirs is initialized
     * separately from its enclosing interface.
     */
    class StorageDirs {
        /**
         * Read once when StorageDirs loads; until refreshRootDir replaces it, every derived path
         * sits under this root.
         */
        public static String rootDir = Environment.getExternalStorageDirectory().getPath();
        public static String appDir = rootDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cacheDir = appDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * No separator precedes the decoded suffix, so with appDir A, package name P and suffix S
         * the result is A + separator + P + S.
         */
        public static String packageDir = appDir + separator + AppUtils.getAppPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String logDir = appDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The annotation only quiets lint for API 30 calls; the runtime check below is what guards
         * them.
         */
        @TargetApi(30)
        public static void refreshRootDir(Context context) {
            long startTime = System.currentTimeMillis();
            // Without all-files access on Android 11+, fall back to the app's documents directory
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {//android30
                // Environment.isExternalStorageManager exists only from API 30, so the device
                // version must be checked as well.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        File dir = FileUtils3.getExternalOrInternalDir(context, Environment.DIRECTORY_DOCUMENTS);
                        // The documents directory's absolute path becomes the new root for all
                        // derived paths.
                        rootDir = dir.getAbsolutePath();
                        // Rebuilt in the same order as the static initializers; appDir must change
                        // first because the next three paths extend it.
                        appDir = rootDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
                        cacheDir = appDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
                        packageDir = appDir + separator + AppUtils.getAppPackageName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        logDir = appDir + separator + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }

            // Time spent in this method, in milliseconds.
            long l2 = System.currentTimeMillis() - startTime;
            // The elapsed time is printed with a decoded suffix only when it exceeds this fixed
            // threshold.
            if (l2 > 1712037132301L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
