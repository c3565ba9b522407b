/*
 * Holds two shared constants, a decoded configuration string and a fixed request code.
 */
package unnamed;

public class AdConstants10 {
    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 1008;
}
