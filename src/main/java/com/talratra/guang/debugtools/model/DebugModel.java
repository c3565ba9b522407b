/*
 * Items come from two places: those appended when the section is built and, optionally, a provider
 * that is asked again on each getItems call, so dynamic rows stay current. The Context argument of
 * both factories is not stored.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** A section of the debug panel (IMainBusinessService.getDebugModel): a name and its items. */
public class DebugModel {

    /** Gives the items of a section when the panel is shown. */
    public interface ItemProvider {
        List<DebugModelItem> getItems();
    }

    private final String name;
    private final List<DebugModelItem> items = new ArrayList<>();
    private final ItemProvider provider;

    private DebugModel(String name, ItemProvider provider) {
        this.name = name;
        this.provider = provider;
    }

    public static DebugModel newDebugModel(Context context, String name) {
        return new DebugModel(name, null);
    }

    public static DebugModel newDebugModel(Context context, String name, ItemProvider provider) {
        return new DebugModel(name, provider);
    }

    /**
     * Returns this so that appends can be chained.
     */
    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getName() {
        return name;
    }

    public List<DebugModelItem> getItems() {
        // Returns a new list with the appended items first and then the provider's; changing it
        // leaves the section untouched.
        List<DebugModelItem> all = new ArrayList<>(items);
        if (provider != null && provider.getItems() != null) {
            all.addAll(provider.getItems());
        }
        return all;
    }
}
