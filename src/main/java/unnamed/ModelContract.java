package unnamed;

/**
 * The model service that ClassRegistrar binds in the ServiceLocator: it provides the anti-addiction login
 * presenter ({@link UpdateCallback}) through {@link ServiceProvider}.
 */
public interface ModelContract extends AppContextProvider, ServiceProvider {
}
