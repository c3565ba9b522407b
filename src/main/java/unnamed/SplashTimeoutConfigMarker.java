/*
 * Empty class; SplashTimeoutConfig's public constructor takes one and ignores it.
 */
package unnamed;

public class SplashTimeoutConfigMarker {
}
