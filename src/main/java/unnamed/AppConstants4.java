/*
 * Holds two string key constants, computed by StringDecoder once when Keys is initialized.
 */
package unnamed;

public class AppConstants4 {
    public interface Keys {
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
