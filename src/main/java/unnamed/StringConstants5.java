/*
 * Two interface constants, decoded once when the interface is initialized.
 */
package unnamed;

public interface StringConstants5 {
    String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
