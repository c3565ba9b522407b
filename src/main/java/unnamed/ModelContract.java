package unnamed;

/** The model service that ClassRegistrar binds in the ServiceLocator. */
public interface ModelContract extends AppContextProvider {
}
