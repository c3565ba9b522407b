/*
 * Holds one untyped value that callers read and replace.
 */
package unnamed;

public interface ResultHolder2 {
    Object getValue();

    void setValue(Object value);
}
