/*
 * A mutable holder whose label starts null and whose code starts at 0 until the setters run;
 * nothing checks the values set.
 */
package unnamed;

/** The reward an ad component hands its listener: the reward's code and label. */
public class RewardResult {

    private String label;
    private int code;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
