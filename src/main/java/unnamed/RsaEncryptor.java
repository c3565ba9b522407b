/*
 * Implements ByteCodec by encrypting the input with ConvertR's public-key method, using a key
 * string produced by StringDecoder, and returning the encrypted string as is.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

/**
 *  公钥加密实现类
 *
 */
public class RsaEncryptor implements ByteCodec {
    @Override
    public String transform(String content) {
        long startTime = System.currentTimeMillis();
        String encrypted = ConvertR.encryptByPublic(content, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131502L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return encrypted;
    }
}
