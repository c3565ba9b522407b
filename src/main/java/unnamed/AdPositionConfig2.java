/*
 * Holds one ad position's settings as public mutable fields, along with a nested set of integer
 * status constants. Its only behaviour is isEnabled, which works out the effective flag from the
 * nullable enabledOverride and the default enabled field.
 */
package unnamed;

import java.util.List;

public class AdPositionConfig2 {
    public String positionKey;
    public boolean enabled = true;
    /**
     * Null leaves the decision to enabled; true or false replaces it in isEnabled.
     */
    public Boolean enabledOverride;
    public int weight = 1;
    public NotificationState strategy;
    public int maxShowCount;
    public long expireMillis;
    public boolean preload;
    public String description;
    public int priority;
    public boolean strict;
    public List<String> aliases;
    public int statusCode;

    // The override, when set, takes precedence over the default flag
    public boolean isEnabled() {
        long executionStartTime = System.currentTimeMillis();
        boolean returnValue = false;
        if (enabledOverride != null) {
            // The null check above ensures this unboxing cannot throw.
            returnValue = enabledOverride;
            long executionTime = System.currentTimeMillis() - executionStartTime;
            if (executionTime > 1712037132058L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
        returnValue = enabled;
        long executionTime = System.currentTimeMillis() - executionStartTime;
        if (executionTime > 1712037132058L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Interface fields are implicitly public static final; the negative values sit apart from the
     * HTTP-like 200 and 500 codes.
     */
    public interface AdStatusCodes {
        int STATUS_UNKNOWN = -1;
        int STATUS_CANCELLED = -2;
        int STATUS_OK = 200;
        int STATUS_SERVER_ERROR = 500;
    }

}
