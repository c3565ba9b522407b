package unnamed;

/** The components' configuration (ComponentManager.getComponentRegistry().configure). */
public class ComponentConfig {
    public boolean enabled;
    public FlagSet initFlags;
}
