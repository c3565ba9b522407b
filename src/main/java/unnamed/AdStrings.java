/*
 * Holds one shared string constant, decoded once when its holder interface initializes.
 */
package unnamed;

public interface AdStrings {

    interface ConstantsHolder {
        String key = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
