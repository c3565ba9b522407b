/*
 * Gives static access to the standard java.util.Base64 codec. The encoder comes through a small
 * builder whose build returns the basic encoder, which pads and never inserts line breaks.
 */
package unnamed;

import java.util.Base64;

/** Base64 text codec of the AES helpers. */
public final class ByteCodec2 {

    private ByteCodec2() {
    }

    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }

    public static EncoderBuilder getEncoder() {
        return new EncoderBuilder();
    }

    public static final class EncoderBuilder {

        public Base64.Encoder build() {
            return Base64.getEncoder();
        }
    }
}
