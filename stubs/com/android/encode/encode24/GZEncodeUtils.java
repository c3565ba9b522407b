// Stand-in for com.android.encode.encode24.GZEncodeUtils (not served): gzip then AES, Base64 text.
package com.android.encode.encode24;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GZEncodeUtils {

    private GZEncodeUtils() {
    }

    /** gzip, AES, Base64; null on failure. */
    public static String aEn3(String text) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.encodeToString(AESUtils.crypt(true, bytes.toByteArray()), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Undoes {@link #aEn3}; null when the text is not such a payload. */
    public static String aDe3(String text) {
        try {
            byte[] zipped = AESUtils.crypt(false, Base64.decode(text, Base64.NO_WRAP));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = gzip.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
