/*
 * Holds a mutable pair of an integer index and a name, set by the two-argument constructor or the
 * setters; the empty constructor leaves index 0 and name null, and toString joins both between
 * decoded text.
 */
package unnamed;

public class ItemInfo {
    private int index;
    private String name;

    public ItemInfo() {
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.index + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + "'}";
    }

    public ItemInfo(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
