/*
 * Checks a downloaded APK against the update entry held by the task's worker before it is
 * accepted. When the worker carries a digest string the file's digest must match it; otherwise the
 * version code parsed from the archive must equal the worker's version code. A mismatch or any
 * error surfaces as an exception. performTask turns that into a boolean, while release deletes the
 * file and rethrows, so a bad APK does not stay on disk.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkUpdateVerifier extends FileTask {

    /**
     * The digest check takes priority: the version code is compared only when the worker's digest
     * is null or empty.
     */
    private void verifyApk() throws Exception {
        if (!TextUtils.isEmpty(worker.getMd5())) {
            verifyMd5();
        } else {
            verifyVersionCode();
        }
    }

    private void verifyVersionCode() {
        // getPackageArchiveInfo parses the APK file directly, without installing it; if it cannot
        // parse the file, the dereference below fails and callers see an exception.
        PackageInfo archiveInfo = ActivityTracker3.getInstance().getContext().getPackageManager()
                .getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (archiveInfo.versionCode != worker.getVersionCode()) {
            throw new IllegalStateException(String.format(
                    "The version code not matched between apk and update entity. apk is %s but update is %s",
                    archiveInfo.versionCode, worker.getVersionCode()));
        }
    }

    private void verifyMd5() throws Exception {
        final String apkMd5 = computeMd5(file);
        // The comparison ignores case because toHexString always produces uppercase digits, while
        // the expected value may be lowercase.
        if (!worker.getMd5().equalsIgnoreCase(apkMd5)) {
            throw new RuntimeException(String.format(
                    "The md5 not matched between apk and update entity. apk is %s but update is %s", apkMd5,
                    worker.getMd5()));
        }
    }


    /**
     * Reads the file in 8192-byte chunks into a MessageDigest and hex-encodes the result; any
     * exception while hashing is printed and yields an empty result, which then fails the
     * comparison in verifyMd5.
     */
    private String computeMd5(File file) throws IOException {
        InputStream inputStream = null;
        try {
            final MessageDigest digest = MessageDigest.getInstance("");
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // The stream is closed even when hashing fails; an IOException from close propagates
            // to the caller.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Encodes each byte as two hex digits, e.g. byte -1 becomes 255 and then "ff", byte 10 becomes
     * "0a" through the zero padding, and the whole string is uppercased at the end.
     */
    private String toHexString(byte[] bytes) {

        StringBuffer md5Str = new StringBuffer();
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5Str.append("0");
            }
            md5Str.append(Integer.toHexString(digital));
        }
        return md5Str.toString().toUpperCase();
    }

    @Override
    public boolean performTask() {
        try {
            verifyApk();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void release()
            throws Exception {
        // On failure the file is deleted before the exception is rethrown, so the caller still
        // sees the original cause.
        try {
            verifyApk();
        } catch (Exception e) {
            file.delete();
            throw e;
        }
    }
}
