/*
 * Holds one constant string, decoded once when Keys is first initialized.
 */
package unnamed;

public interface StringConstants6 {
    interface Keys {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
