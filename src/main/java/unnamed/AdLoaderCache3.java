/*
 * Lets ad load requests that share a slot id use one load between them, so only one request loads
 * and the rest reuse its result. register puts each request into a per-slot list of Waiter
 * entries, kept in a concurrent map. The first entry for a slot does the load and gets a listener;
 * later entries wait. When that load finishes, the listener gives its loader to every waiter still
 * in the list, or fails them, and then drops the slot. cancel runs the same failure path on
 * demand, and the shared instance comes from getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoaderCache3 {
    /**
     * Maps a slot id to the Waiter entries registered for it; the entry added to an empty list is
     * the one that loads. CopyOnWriteArrayList lets the callbacks loop over a snapshot while other
     * threads add or remove entries.
     */
    private final Map<String, CopyOnWriteArrayList<Waiter>> waiters = new ConcurrentHashMap<>();

    /**
     * @return true 等待
     */
    public boolean register(String slotId, AdLoadManager request) {
        long start = System.currentTimeMillis();
        // A null or empty slot id cannot be shared, so the caller is told not to wait.
        if (TextUtils.isEmpty(slotId)) {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037132012L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        CopyOnWriteArrayList<Waiter> waitingEntries;
        // Reuses the slot's list when there is one; otherwise a new list is stored, so later
        // registrants for the same slot find it.
        if (waiters.containsKey(slotId)) {
            waitingEntries = waiters.get(slotId);
            if (waitingEntries == null) {
                waitingEntries = new CopyOnWriteArrayList<>();
            }
        } else {
            waitingEntries = new CopyOnWriteArrayList<>();
            waiters.put(slotId, waitingEntries);
        }
        Waiter waiter = new Waiter();
        waiter.request = request;
        // An empty list means nobody is loading this slot yet, so this request becomes the loader,
        // its entry is marked loaded and false is returned. Example: A registers on an empty slot
        // s and gets false; B and C then register, are each appended and get true, leaving [A, B,
        // C].
        if (waitingEntries.isEmpty()) {
            waiter.loaded = true;
            // The listener is bound to the loading request; when that request completes, it
            // settles every other waiter of the slot.
            request.addListener(new LoaderListener(request) {
                @Override
                public void onAdFailed(String error) {
                    long start = System.currentTimeMillis();
                    // Removes the loading request's own entry, so only the waiters are left to
                    // fail; null means the slot was already cleared, for example by cancel, and
                    // there is no one to notify.
                    List<Waiter> waitingEntries = removeWaiters(request);
                    if (waitingEntries == null) {
                        long elapsed = (System.currentTimeMillis() - start);
                        if (elapsed > 1712037132012L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    for (Waiter waiter : waitingEntries) {
                        waiter.request.isFilled().onAdFailed(error);
                    }
                    // Dropping the slot lets the next register for it start a fresh load.
                    waiters.remove(request.getSlotId());
                    long elapsed = (System.currentTimeMillis() - start);
                    if (elapsed > 1712037132012L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    List<Waiter> waitingEntries = removeWaiters(request);
                    if (waitingEntries == null) {
                        long elapsed = (System.currentTimeMillis() - start);
                        if (elapsed > 1712037132012L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // The loading request's active loader is shared. With [A, B, C] and A done,
                    // removeWaiters leaves [B, C], the share count is raised twice, and B and C
                    // both get A's loader.
                    AdLoader loader = request.getActiveLoader();
                    if (loader != null) {
                        loader.markShared();
                        for (Waiter we : waitingEntries) {
                            loader.incrementShareCount();
                            we.request.setLoader(loader);
                        }
                        waiters.remove(request.getSlotId());
                    } else {
                        // With no loader there is nothing to share, so the waiters fail instead;
                        // onAdFailed calls removeWaiters again, which finds the list still mapped
                        // and fails the same remaining waiters.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = (System.currentTimeMillis() - start);
                    if (elapsed > 1712037132012L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            request.setErrorFlag();
            waitingEntries.add(waiter);
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037132012L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // contains uses Waiter.equals, so this finds an existing entry whose request equals the
        // new one.
        if (waitingEntries.contains(waiter)) {
            Waiter we = waitingEntries.get(waitingEntries.indexOf(waiter));
            // The same request registering again gets false, and no second entry is added.
            if (we.request == request) {
                long elapsed = (System.currentTimeMillis() - start);
                if (elapsed > 1712037132012L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // An equal but distinct request that matches the loading entry is not queued either;
            // it is logged and gets false.
            if (we.loaded) {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = (System.currentTimeMillis() - start);
                if (elapsed > 1712037132012L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        // Any other request joins the queue and waits for the loader's callback.
        waitingEntries.add(waiter);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1712037132012L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Removes the entry for request from its slot's list and returns that same list, still held in
     * the map, holding the remaining waiters. Returns null when the slot id is null, when the slot
     * has no entry, or when its list is already empty.
     */
    private List<Waiter> removeWaiters(AdLoadManager request) {
        long start = System.currentTimeMillis();
        String slotId = request.getSlotId();
        if (slotId == null) {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037132012L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (waiters.containsKey(slotId)) {
            CopyOnWriteArrayList<Waiter> waitingEntries = waiters.get(slotId);
            if (waitingEntries == null || waitingEntries.isEmpty()) {
                long elapsed = (System.currentTimeMillis() - start);
                if (elapsed > 1712037132012L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // A throwaway Waiter is enough to remove the entry, because equality depends only on
            // the request.
            Waiter waiter = new Waiter();
            waiter.request = request;
            waitingEntries.remove(waiter);
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037132012L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return waitingEntries;
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1712037132012L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static AdLoaderCache3 getInstance() {
        long start = System.currentTimeMillis();
        AdLoaderCache3 instance = SingletonHolder.get();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1712037132012L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once and thread-safely on the first get().
     */
    public static class SingletonHolder {
        private final static AdLoaderCache3 INSTANCE = new AdLoaderCache3();

        private SingletonHolder() {
        }

        public static AdLoaderCache3 get() {
            long start = System.currentTimeMillis();
            AdLoaderCache3 instance = INSTANCE;
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037132012L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }

    /**
     * Fails every other waiter of the request's slot, then removes the slot outright; a null
     * request or a null slot id does nothing.
     */
    public void cancel(AdLoadManager request) {
        long start = System.currentTimeMillis();
        String slotId = request != null ? request.getSlotId() : null;
        if (slotId == null) {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037132012L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        List<Waiter> waitingEntries = removeWaiters(request);
        if (waitingEntries != null) {
            for (Waiter e : waitingEntries) {
                e.request.isFilled().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The slot is removed even when removeWaiters returned null, so a later register for it
        // starts over as the loader.
        waiters.remove(slotId);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1712037132012L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true for a null request or slot id. Otherwise loading is allowed when there is no
     * active loader, when it is finished, or when it is neither loading nor loaded; a loader that
     * is loaded but not finished gives false.
     */
    public boolean canLoad(AdLoadManager request) {
        long start = System.currentTimeMillis();
        String slotId = request != null ? request.getSlotId() : null;
        if (slotId == null) {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037132012L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdLoader loader = request.getActiveLoader();
        boolean canLoad = loader == null || loader.isFinished() || !(loader.isLoading() || loader.isLoaded());
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1712037132012L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return canLoad;
    }

    /**
     * Wraps one registered request; loaded marks the entry that does the load.
     */
    public static class Waiter {
        private AdLoadManager request;
        private boolean loaded;

        private Waiter() {
        }

        /**
         * Equality and hash depend only on the request, which is how register and removeWaiters
         * find entries with temporary Waiter objects; request is dereferenced, so it must be set
         * before either method runs.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (this == o) {
                long elapsed = (System.currentTimeMillis() - start);
                if (elapsed > 1712037132012L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            if (!(o instanceof Waiter)) {
                long elapsed = (System.currentTimeMillis() - start);
                if (elapsed > 1712037132012L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            Waiter waiter = (Waiter) o;
            boolean equal = request.equals(waiter.request);
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037132012L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return equal;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int hash = request.hashCode();
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037132012L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return hash;
        }
    }

    /**
     * Keeps the request it was created for; register subclasses it anonymously to override the
     * load callbacks.
     */
    public static class LoaderListener extends TimingAdListener {
        public final AdLoadManager request;

        public LoaderListener(AdLoadManager request) {
            this.request = request;
        }
    }
}
