/*
 * Each call returns a new, empty StartupEntry; nothing is cached.
 */
package unnamed;

/** Makes the app's startup entry. */
public class StartupEntryFactory {
    public static StartupEntry create() {
        return new StartupEntry();
    }
}
