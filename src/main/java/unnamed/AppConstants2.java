/*
 * Holds a shared default text constant that is decoded once, when Defaults is first used.
 */
package unnamed;

/**
 * Shared string constants.
 */
public interface AppConstants2 {

    interface Defaults {
        String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
