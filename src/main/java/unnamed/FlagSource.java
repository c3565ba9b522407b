/*
 * Interface for a stored on/off switch: setEnabled stores it and isEnabled reads it back.
 */
package unnamed;

/**
 * 功能开关：存下开或关，并读回
 */
public interface FlagSource {

    boolean setEnabled(boolean enable);

    boolean isEnabled();
}
