/*
 * Exposes one label constant, decoded through StringDecoder when the interface initialises.
 */
package unnamed;

public interface StringKeys {
    String LABEL = StringDecoder.decode(new byte[]{},new byte[]{});
}
