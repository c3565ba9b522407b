/*
 * Declares a reporting contract in which sendEvent returns an int and reportError and reportEvent
 * return nothing; DEFAULT_VALUE is decoded at initialization.
 */
package unnamed;

public interface EventReporter6
{
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    int sendEvent(String category, String action, String label, boolean isCustomEvent, boolean isImmediate);

    void reportError(String category, String action, String label);

    void reportEvent(String category, String action, String label, int value, String customDims);
}
