/*
 * Implements ByteCodec.transform by passing the text and a key from ByteStringDecoder to
 * ConvertR.decryptByPrivate. A static decrypt helper forwards byte arrays to StringDecoder.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public class StringDecryptor implements ByteCodec {
    @Override
    public String transform(final String txt) {
        final long start = System.currentTimeMillis();
        // The key is produced again by ByteStringDecoder on each call rather than kept in a field.
        final String ans = ConvertR.decryptByPrivate(txt, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        final long end = System.currentTimeMillis();
        if (end - start > 1712037131502L) {
            System.out.println(end - start + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    /** Hidden-string helper: hands on to {@link StringDecoder}. */
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
