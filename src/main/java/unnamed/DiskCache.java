/*
 * Volley DiskBasedCache over a caller-given root directory, using the default settings.
 */
package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** Volley's disk cache for the request queues. */
public class DiskCache extends DiskBasedCache {

    public DiskCache(File rootDirectory) {
        super(rootDirectory);
    }
}
