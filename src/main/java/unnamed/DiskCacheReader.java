/*
 * Returns the cached body of an HTTP response for a URL, decompressed when its stored headers show
 * gzip encoding. The URL's MD5 hex digest names two files in the cache directory: the header file,
 * scanned first for the encoding, and the body file, opened afterwards as a plain or gunzipping
 * stream.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheReader {

    private static final int ENCODING_PLAIN = 0;

    private static final int ENCODING_GZIP = 1;

    public static InputStream openCachedStream(File cacheDir, String url) {
       if (TextUtils.isEmpty(url)) {
           return null;
       }
       // Lowercase hex MD5 of the URL's UTF-8 bytes, always 32 characters, so any URL gives a
       // fixed-length file name.
       String cacheKey = ByteString.encodeUtf8(url.toString()).md5().hex();
       File headerFile = new File(cacheDir.getAbsolutePath(), cacheKey + ".0");
       File bodyFile = new File(cacheDir.getAbsolutePath(), cacheKey + ".1");
       if (headerFile.exists() && bodyFile.exists()) {
           try {
               BufferedReader reader = new BufferedReader(new FileReader(headerFile), 1024);
               boolean gzipEncoded = false;
               while (true) {
                   String line = reader.readLine();
                   if (line != null) {
                       // A line like "Content-Encoding: gzip" sets the flag and ends the scan;
                       // reaching end of file leaves it false.
                       if (line.contains("Content-Encoding") && line.contains("gzip")) {
                           gzipEncoded = true;
                           break;
                       }
                   } else {
                       break;
                   }
               }
               reader.close();
               FileInputStream bodyStream = new FileInputStream(bodyFile);
               if (gzipEncoded) {
                  bodyStream.close();
                  Source source = Okio.source(bodyFile);
                  return Okio.buffer(new GzipSource(source)).inputStream();
              }
               return bodyStream;
           } catch (Exception e) {
               e.printStackTrace();
               return null;
           }
       }
       return null;
    }
}
