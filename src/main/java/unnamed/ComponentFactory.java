/*
 * Declares one factory method that maps a class object to an AdConfigProvider.
 */
package unnamed;

public interface ComponentFactory {
    AdConfigProvider create(Class<?> clazz);
}
