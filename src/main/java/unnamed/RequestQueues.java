/*
 * Builds Volley request queues that use an OkHttp client and a disk cache in the app cache
 * directory, starting each queue before returning it. The synchronized getters create their shared
 * queue on the first call and return that same queue afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueues {

    private static RequestQueue imageQueue;
    private static RequestQueue defaultQueue;
    private static RequestQueue networkQueue;

    private RequestQueues() {}

    public static RequestQueue newRequestQueue(Context context, int threads) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        OkHttpClient client = new OkHttpClient.Builder().build();
        OkHttpStack stack = new OkHttpStack(client);
        NetworkAdapter basicNetwork = new NetworkAdapter(stack);
        RequestQueue queue = new RequestQueue(new DiskCache(cacheDir), basicNetwork, threads, new ExecutorResponseDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }

    public static synchronized RequestQueue getNetworkQueue(Context context) {
        int processors = Runtime.getRuntime().availableProcessors();
        if (networkQueue == null) {
            // Uses at least 6 threads: 8 processors give max(6, 7) = 7, and 2 give 6. The context
            // matters only on the first call.
            networkQueue = newRequestQueue(context, Math.max(6, processors - 1));
        }
        return networkQueue;
    }

    public static synchronized RequestQueue getImageQueue() {
        int processors = Runtime.getRuntime().availableProcessors();
        if (defaultQueue == null) {
            // Uses between 1 and 4 threads: 8 processors give min(4, 7) = 4, and 1 processor gives
            // max(1, 0) = 1.
            defaultQueue = newRequestQueue(AppUtils4.getApplication(), Math.min(4, Math.max(1, processors - 1)));
        }
        return defaultQueue;
    }
}
