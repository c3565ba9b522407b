/*
 * Abstract base holding the context for API clients. Subclasses override getHost, and getBaseUrl
 * follows it unless it is overridden as well.
 */
package unnamed;

import android.content.Context;

/**
 * Base of the API clients: the app context their device parameters come from, the service path each client
 * signs its URLs with ({@link #getBaseUrl}, by default its {@link #getHost}) and the vendor id.
 */
public abstract class ApiClientBase {

    protected final Context context;

    public ApiClientBase(Context context) {
        this.context = context;
    }

    /** The client's service path; none unless the client names one. */
    public String getHost() {
        return "";
    }

    public String getBaseUrl() {
        // Overriding getHost alone changes the base URL too.
        return getHost();
    }

    public String getVendorId() {
        // The vendor id comes from the device info builder, not from the context.
        return DeviceInfoBuilder2.getVendorId();
    }
}
