/*
 * Converts strings to and from compressed byte arrays, encoding and decoding text with CHARSET at
 * both ends. One pair uses raw Deflater and Inflater streams, where the nowrap flag chooses
 * headerless deflate data and must be the same on both sides. The other pair writes and reads a
 * zip archive holding a single entry. Each method returns null for null or empty input, and
 * returns null after printing the stack trace when a caught exception occurs.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class CompressionUtils {
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The output buffer holds the input length plus 10 plus a quarter of the length, rounded up.
     * For example, 100 input bytes give 110 + 25 = 135 bytes.
     */
    public static byte[] deflateBytes(String str,int compressionLevel,boolean nowrap){
        if (TextUtils.isEmpty(str))return null;
        try {
            byte[] strSrc = str.getBytes(CHARSET);
            int srcLength = strSrc.length +10;

            byte[] strDst = new byte[srcLength + new Double(Math.ceil(strSrc.length * 0.25F)).intValue()];
            Deflater compresser = new Deflater(compressionLevel,nowrap); //创建一个指定压缩比级别返回压缩对象
            compresser.setInput(strSrc); //设置将要被压缩的数组

            // finish() is called before the single deflate call so that it emits the whole stream,
            // including its end marker, and end() then frees the native resources.
            compresser.finish();
            int resultsLength = compresser.deflate(strDst); //压缩数组
            compresser.end();

            // The result is trimmed to the number of bytes deflate actually wrote.
            return Arrays.copyOf(strDst,resultsLength);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inflates in 2955-byte chunks until the stream reports it is finished. The nowrap value must
     * match the one used by deflateBytes.
     */
    public static String inflateToString(byte[] compressBytes,int compressionLevel,boolean nowrap) {
        if (compressBytes == null) return null;
        try {
            Inflater decompressor = new Inflater(nowrap);
            decompressor.setInput(compressBytes);
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            byte[] preBytes = new byte[2955];
            while (!decompressor.finished()) {
                int longByteLen = decompressor.inflate(preBytes);
                if (longByteLen == 0) break; // truncated input: nothing more comes out
                bao.write(preBytes, 0, longByteLen);
            }
            decompressor.end();
            // An unsupported charset is caught by the general catch below and gives null.
            return new String(bao.toByteArray(),CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads only the first entry of the archive; any later entries are ignored.
     */
    public static String unzipToString(byte[] gzipBytes) {
        if (gzipBytes == null) return null;
        ByteArrayInputStream bis = null;
        ZipInputStream zis = null;
        ByteArrayOutputStream bao = null;
        String outInfo = null;
        byte[] buffer = new byte[1024];
        try {
            bao = new ByteArrayOutputStream();
            bis = new ByteArrayInputStream(gzipBytes);
            zis = new ZipInputStream(bis);
            zis.getNextEntry();
            int n;
            while ((n = zis.read(buffer)) != -1) {
                bao.write(buffer, 0, n);
            }
            // If reading throws an IOException, this line is skipped and null is returned.
            outInfo = bao.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (zis!=null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis!=null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bao!=null) {
                try {
                    bao.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outInfo;
    }


    /**
     * Builds an archive with one entry whose name comes from the decoded string.
     */
    public static byte[] zipToBytes(String requestText){
        if (TextUtils.isEmpty(requestText))return null;
        ZipOutputStream out = null;
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        try {
            baos = new ByteArrayOutputStream();
            out = new ZipOutputStream(baos);

            out.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
            out.write(requestText.getBytes(CHARSET));
            out.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }finally {
            if (out!=null) {
                try {
                    // Closing the zip stream also closes baos. A ByteArrayOutputStream can still
                    // be read after close, so the toByteArray call below still works.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Read the bytes only after closing, so the zip's central directory is included
        bytes = baos.toByteArray();
        return bytes;
    }

}
