/*
 * Exposes an enabled flag, a target type, subscriber methods and a fallback provider.
 */
package unnamed;

public interface AdConfigProvider {
    boolean isEnabled();

    Class<?> getTargetType();

    SubscriberMethod[] getItems();

    AdConfigProvider getFallback();
}
