/*
 * Interface exposing one key-name string constant, decoded at class initialization.
 */
package unnamed;

public interface AdKeyHolder {

    String KEY_NAME = StringDecoder.decode(new byte[]{},new byte[]{});

}
