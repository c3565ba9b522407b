/*
 * Shared string constants. Interface fields are implicitly public static final, so each one is
 * decoded once when the interface is initialised.
 */
package unnamed;

public interface PrefKeys {

    String prefsName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String permissionKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String tokenKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
