/*
 * decode builds a new String from all of data read as UTF-8; malformed bytes become replacement
 * characters, and null data throws.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The code's hidden strings come here as bytes. They stay undecoded: the bytes are given back as text,
 * without any key, so hidden text reads as empty where its bytes were emptied.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
