/*
 * Volley's BasicNetwork over whichever BaseHttpStack it is given, adding no behavior of its own.
 */
package unnamed;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

/** Volley's network over an HTTP stack (here OkHttp). */
public class NetworkAdapter extends BasicNetwork {

    public NetworkAdapter(BaseHttpStack httpStack) {
        super(httpStack);
    }
}
