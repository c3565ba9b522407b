/*
 * Keeps one process-wide checker. Its check reads the JVM proxy properties, records what it found
 * in filteredItems and returns it. Both requestConfig overloads run that check synchronously on
 * the calling thread and then call back. One only signals completion; the other passes the
 * findings joined with commas.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Checks the network environment the requests go out through: the HTTP proxy the device routes them over
 * (its address is the "current url" the status and upload requests carry). A check's result is the text of
 * what it flagged, empty when nothing was; AdConfigManager treats a non-empty result as a flagged user.
 */
public class ConfigLoader {

    private static final ConfigLoader INSTANCE = new ConfigLoader();

    /**
     * Kept in insertion order and wrapped as a synchronized set; each check replaces its whole
     * contents.
     */
    private final Set<String> filteredItems = Collections.synchronizedSet(new LinkedHashSet<>());

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    /** Answer of a check for callers that only need to know it ran. */
    public abstract static class FetchCallback {
        public abstract void onLoaded(Boolean value);
    }

    /** The proxy the requests go through, "host:port", or "" when they go direct. */
    public String getCurrentUrl() {
        String host = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        String port = System.getProperty("http.proxyPort");
        // Example: host h with port 8080 gives "h:8080"; with no port set, just "h".
        return TextUtils.isEmpty(port) ? host : host + ":" + port;
    }

    /** What the last check flagged. */
    public Set<String> getFilteredItems() {
        // Copying iterates the set, and a synchronized set needs its own lock held while it is
        // iterated.
        synchronized (filteredItems) {
            return new LinkedHashSet<>(filteredItems);
        }
    }

    public void requestConfig(Context context, FetchCallback callback) {
        check();
        if (callback != null) {
            // Always true; the findings are not passed on here, only kept in filteredItems.
            callback.onLoaded(true);
        }
    }

    public void requestConfig(Context context, ResultCallback5<String> callback) {
        // With no findings the joined text is an empty string.
        String result = TextUtils.join(",", check());
        if (callback != null) {
            callback.onResult(result);
        }
    }

    private Set<String> check() {
        Set<String> found = new LinkedHashSet<>();
        String proxy = getCurrentUrl();
        if (!TextUtils.isEmpty(proxy)) {
            found.add(proxy);
        }
        synchronized (filteredItems) {
            // Clear and refill under one lock, so getFilteredItems never copies a half-updated
            // set.
            filteredItems.clear();
            filteredItems.addAll(found);
        }
        return found;
    }
}
