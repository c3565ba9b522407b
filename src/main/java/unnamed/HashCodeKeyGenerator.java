/*
 * Maps a string to the decimal text of its hashCode; a null string throws NullPointerException.
 */
package unnamed;

public class HashCodeKeyGenerator implements StringGenerator {
    @Override
    public String generate(String str) {
        return String.valueOf(str.hashCode());
    }
}
