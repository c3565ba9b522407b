/*
 * Downloads a URL into the cache file for a key through a shared OkHttp client and reports the
 * file path through a LoadCallback. load returns a readable cached file at once, and otherwise
 * starts one download for that key. prefetch refreshes a key by deleting its cached file and
 * downloading again, at most once every five minutes per key. The synchronized pendingUrls set
 * holds keys whose download is still running. Both entry points add the key before downloading,
 * and their wrapped callbacks remove it when the download ends, so a second request for a running
 * key is dropped.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileFetcher {
   public static final int TIMEOUT_MS = 300_000;
   private final AdStrategyCache cache;
   /**
    * Holds keys, not URLs. It is synchronized because callers add entries while OkHttp callback
    * threads remove them.
    */
   private final Set<String> pendingUrls;
   /**
    * Holds the millisecond time when prefetch last started each key; only prefetch reads or writes
    * it.
    */
   private final Map<String, Long> lastAttempt;

   public FileFetcher(AdStrategyCache cache) {
      this.cache = cache;
      this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
      this.lastAttempt = new HashMap<>();
   }

   /**
    * Enqueues an asynchronous GET, so both callbacks run on an OkHttp thread rather than the
    * caller's. A network failure forwards only the exception message.
    */
   private void download(final String key, final String url, final LoadCallback<String> callback) {
      ApiClient2.getHttpClient().newCall((new Request.Builder()).url(url).build()).enqueue(new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            LoadCallback<String> listener = callback;
            if (listener != null) {
               listener.onFailure(e.getMessage());
            }

         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            File file = FileFetcher.getCache(FileFetcher.this).getCacheFile(key);
            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
            BufferedSink sink = null;
            String error = null;
            boolean success = false;

            try {
               // A non-2xx response is closed and turned into an IOException whose message is the
               // status code, for example "404", so it takes the failure path below.
               if (!response.isSuccessful()) {
                  response.close();
                  throw new IOException(String.valueOf(response.code()));
               }
               // Streams the body straight into the key's cache file, overwriting any earlier
               // content.
               sink = Okio.buffer(Okio.sink(file));
               sink.writeAll(response.body().source());
               sink.close();
               // success is set only after the sink closes without error, so a partial write is
               // reported as a failure.
               success = true;
            } catch (Exception e) {
               e.printStackTrace();
               error = e.getMessage();
            } finally {
               if (sink != null) {
                  sink.close();
               }

            }

            LoadCallback<String> listener = callback;
            if (listener != null) {
               if (success) {
                  listener.onSuccess(file.getAbsolutePath());
               } else {
                  // The failure message is a fixed prefix followed by the caught exception's
                  // message.
                  listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
               }
            }

         }
      });
   }

   /**
    * Static accessor that the anonymous callbacks use to reach the outer instance's fields.
    */
   public static AdStrategyCache getCache(FileFetcher fetcher) {
      return fetcher.cache;
   }

   public static Set getPendingUrls(FileFetcher fetcher) {
      return fetcher.pendingUrls;
   }

   /**
    * On a cache hit the callback is called directly on the caller's thread. If the key is already
    * pending, this call returns and its callback is never invoked.
    */
   public void load(final String key, String url, final LoadCallback<String> callback) {
      File cached = this.cache.getReadableCacheFile(key);
      if (cached != null) {
         Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                 StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
         callback.onSuccess(cached.getAbsolutePath());
      } else if (this.pendingUrls.contains(key)) {
         Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                 StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
         // The key is marked pending before enqueueing, so concurrent load or prefetch calls for
         // it are skipped.
         this.pendingUrls.add(key);
         this.download(key, url, new LoadCallback<String>() {
            @Override
            public void onFailure(String message) {
               // The key is removed before the listener is told, so the listener can call load
               // again for the same key.
               FileFetcher.getPendingUrls(FileFetcher.this).remove(key);
               LoadCallback<String> listener = callback;
               if (listener != null) {
                  listener.onFailure(message);
               }

            }

            @Override
            public void onSuccess(String path) {
               FileFetcher.getPendingUrls(FileFetcher.this).remove(key);
               LoadCallback<String> listener = callback;
               if (listener != null) {
                  listener.onSuccess(path);
               }

            }
         });
      }
   }

   // Skips keys that are already downloading or were attempted within the last five minutes.
   public void prefetch(final String key, String url) {
      if (!this.pendingUrls.contains(key)) {
         Long attemptedAt = this.lastAttempt.get(key);
         long lastTime = attemptedAt != null ? attemptedAt : 0L;
         // A key never tried counts as attempted at 0, so it passes at once. A key last tried at
         // 1,000,000 ms may be prefetched again from 1,300,000 ms.
         if (System.currentTimeMillis() - lastTime >= 300_000L) {
            // The time is recorded before the download starts, so a failed download still blocks
            // retries for five minutes.
            this.lastAttempt.put(key, System.currentTimeMillis());
            this.pendingUrls.add(key);
            File cached = this.cache.getReadableCacheFile(key);
            if (cached != null) {
               // While the refresh runs, load finds no cached file and sees the key as pending, so
               // it returns without a callback.
               this.cache.deleteFile(cached);
            }

            // These callbacks only clear the pending state; the outcome is not reported anywhere.
            this.download(key, url, new LoadCallback<String>() {
               @Override
               public void onFailure(String message) {
                  FileFetcher.getPendingUrls(FileFetcher.this).remove(key);
               }

               @Override
               public void onSuccess(String path) {
                  FileFetcher.getPendingUrls(FileFetcher.this).remove(key);
               }
            });
         }
      }
   }
}
