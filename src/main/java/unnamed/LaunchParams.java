/*
 * A mutable holder with one public field, an Activity class, which stays null until set.
 */
package unnamed;

/** What the app launches into: the activity the SDKs open when they hand back. */
public class LaunchParams {
    public Class<?> targetActivity;
}
