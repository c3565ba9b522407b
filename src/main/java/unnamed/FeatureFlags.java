/*
 * Two global switches shared through static fields; both are false until assigned.
 */
package unnamed;

public class FeatureFlags {
    public static boolean enabled;

    public static boolean active;
}
