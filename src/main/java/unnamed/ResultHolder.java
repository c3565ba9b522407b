/*
 * Plain holder pairing one MenuSection with a list of ConfigHolder items; setters store the given
 * references and both stay null until set.
 */
package unnamed;

import java.util.ArrayList;

public class ResultHolder {


    private MenuSection info;
    public MenuSection getInfo() {
        return info;
    }

    public void setInfo(MenuSection info) {
        this.info = info;
    }

    public void setItems(ArrayList<ConfigHolder> items) {
        this.items = items;
    }

    public ArrayList<ConfigHolder> getItems() {
        return items;
    }

    private ArrayList<ConfigHolder> items;



}
