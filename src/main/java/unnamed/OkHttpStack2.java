/*
 * An OkHttpStack whose client is a freshly built default OkHttpClient, one per instance.
 */
package unnamed;

import okhttp3.OkHttpClient;

/** The OkHttp stack of the shared request queues, on its own client. */
public class OkHttpStack2 extends OkHttpStack {

    public OkHttpStack2() {
        super(new OkHttpClient.Builder().build());
    }
}
