/*
 * Holds two string constants, each decoded by StringDecoder when the interface initializes.
 */
package unnamed;

public interface StringConstants
{
    String ENCODED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
