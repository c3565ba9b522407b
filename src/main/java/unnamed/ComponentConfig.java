/*
 * Plain public settings for the component registry. extraConfig starts as an empty HashMap, so
 * lookups need no null check unless it is reassigned.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** The components' configuration (ComponentManager.getComponentRegistry().configure). */
public class ComponentConfig {
    public boolean enabled;
    public FlagSet initFlags;
    public boolean debug;
    public boolean strictMode;
    /** Extra values for the ad networks, by key (AdConfig3.getExtraList). */
    public Map<String, List<String>> extraConfig = new java.util.HashMap<>();
}
