/*
 * Holds one shared default text constant built by StringDecoder.
 */
package unnamed;

public interface StringConstants3 {
    String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
