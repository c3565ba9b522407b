/*
 * Implementations take a whole text and return the whole transformed text in one call.
 */
package unnamed;

/** Turns one text into another: an encryptor or a decryptor of request payloads. */
public interface ByteCodec {

    String transform(String text);
}
