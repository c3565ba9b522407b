/*
 * Mutable pair of an integer code and a text label, with plain getters and setters and a string
 * form built from both values. Objects can be created empty and filled through the setters, or
 * created in one step through the two-argument constructor.
 */
package unnamed;

public class CodeLabel {
    private int code;
    private String label;

    /**
     * The no-argument constructor leaves code at 0 and label at null until the setters are called.
     */
    public CodeLabel() {

    }

    public int getCode() {

        long startTime = System.currentTimeMillis();
        int result = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCode(int code) {

        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {

        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {

        long startTime = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {

        long startTime = System.currentTimeMillis();
        // The string form joins a decoded prefix, the code, a decoded separator, the label and a
        // closing "'}". A null label is rendered as the text "null" by string concatenation.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + "'}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132025L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
