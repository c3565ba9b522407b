/*
 * A mutable holder that pairs a label with a list of ConfigHolder entries. The getters return the
 * stored references, so callers share the same list.
 */
package unnamed;

import java.util.ArrayList;

public class MenuSection {
    private String label;
    private ArrayList<ConfigHolder> entries;

    public ArrayList<ConfigHolder> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<ConfigHolder> entries) {
        this.entries = entries;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
