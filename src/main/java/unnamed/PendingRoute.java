/*
 * Process-wide holder for one pending URL with the WebViewHolder class to open it, plus one
 * CloseListener, handed between callers. Each take method returns the stored value and clears it,
 * so one value is consumed by one taker; a second take returns null until a setter runs again.
 */
package unnamed;

import android.util.Pair;

public class PendingRoute {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile PendingRoute instance;
    /**
     * Only the latest route is kept; setPending replaces any route not yet taken.
     */
    private Pair<String, Class<? extends WebViewHolder>> pending;
    private CloseListener listener;

    public static PendingRoute getInstance() {
        long _startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingRoute.class) {
                if (instance == null) {
                    instance = new PendingRoute();
                }
            }
        }
        PendingRoute pendingRoute = instance;
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1712037132040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingRoute;
    }

    /**
     * Returns null when no listener is set or it was already taken.
     */
    public CloseListener takeListener() {
        long _startTime = System.currentTimeMillis();
        CloseListener cl = this.listener;
        this.listener = null;
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1712037132040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cl;
    }

    public void setListener(CloseListener listener) {
        long _startTime = System.currentTimeMillis();
        this.listener = listener;
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1712037132040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read-and-clear happens in one call, so a taker cannot see the same route twice.
     */
    public Pair<String, Class<? extends WebViewHolder>> takePending() {
        long _startTime = System.currentTimeMillis();
        Pair p = this.pending;
        this.pending = null;
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1712037132040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }

    /**
     * Builds a fresh Pair each time, so an earlier untaken pair is dropped.
     */
    public void setPending(String url, Class<? extends WebViewHolder> cls) {
        long _startTime = System.currentTimeMillis();
        this.pending = new Pair<>(url, cls);
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1712037132040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
