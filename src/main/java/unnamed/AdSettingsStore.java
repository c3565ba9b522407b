/*
 * Holds one process-wide settings string that update replaces wholesale.
 */
package unnamed;

/**
 * Keeps the ad settings text of the last status answer AdConfigManager applied.
 */
public final class AdSettingsStore {

    /**
     * volatile so that a value written on one thread is seen by readers on other threads without
     * locking.
     */
    private static volatile String settings;

    private AdSettingsStore() {
    }

    public static void update(String value) {
        settings = value;
    }
}
