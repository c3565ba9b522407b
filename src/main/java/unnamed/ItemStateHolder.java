/*
 * Holds a list of DownloadState entries and an integer state. hasActiveItem reports whether any
 * entry is completed; it returns false for an empty list and needs items set beforehand. isReady
 * reports whether the state equals 1.
 */
package unnamed;

import java.util.List;

public class ItemStateHolder {
    private List<DownloadState> items;
    private int state;

    public List<DownloadState> getItems() {
        return items;
    }

    public void setItems(List<DownloadState> items) {
        this.items = items;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean hasActiveItem(){
        for (DownloadState item : items) {
            if (item.isCompleted()) return true;
        }
        return false;
    }

    public boolean isReady(){
        return state == 1;
    }

    public int getState() {
        return state;
    }
}
