/*
 * Holds a mutable pair of name and value strings with plain getters and setters.
 */
package unnamed;

public class NamedValue {
    private String name;
    private String value;

    /**
     * The empty-string defaults are overwritten right away, so null arguments leave the fields
     * null.
     */
    public NamedValue(String name, String value) {
        this.value = "";
        this.name = "";
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = this.value;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132048L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132048L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132048L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = this.name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132048L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }
}
