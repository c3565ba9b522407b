/*
 * Dispatches image load and post-process tasks onto executors taken from ImageLoaderConfig, and
 * holds the state that running tasks share: the key each ImageAware shows, a lock per URI, and
 * pause, cancel and skip-network flags. submitLoadTask checks the disk cache on an internal
 * executor first. It then hands the task to networkExecutor if the file exists, or to diskExecutor
 * if not. stopAll shuts down the executors the engine created itself, and the next submit
 * recreates them.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoaderEngine {

	public final ImageLoaderConfig config;

	private Executor diskExecutor;
	private Executor networkExecutor;
	private Executor internalExecutor;

	/**
	 * Maps an ImageAware id to the key it was last given; the synchronized wrapper serializes
	 * calls coming from different executor threads.
	 */
	private final Map<Integer, String> keysById = Collections.synchronizedMap(new HashMap<Integer, String>());
	/**
	 * Weak keys let an entry vanish once its uri string is no longer strongly referenced, after
	 * which getLock creates a new lock.
	 */
	private final Map<String, ReentrantLock> keyLocks = new WeakHashMap<String, ReentrantLock>();

	private final AtomicBoolean paused = new AtomicBoolean(false);
	private final AtomicBoolean cancelled = new AtomicBoolean(false);
	private final AtomicBoolean skipNetwork = new AtomicBoolean(false);

	private final Object pauseLock = new Object();

	public ImageLoaderEngine(ImageLoaderConfig config) {
		this.config = config;
		diskExecutor = config.taskExecutorForCached;
		networkExecutor = config.taskExecutor;
		internalExecutor = ImageLoaderFactory.createCachedExecutor();
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled.set(cancelled);
	}

	public String getCachedKey(ImageAware imageAware) {
		return keysById.get(imageAware.getId());
	}

	public void executeInternal(Runnable r) {
		internalExecutor.execute(r);
	}

	public ReentrantLock getLock(String uri) {
		ReentrantLock lock = keyLocks.get(uri);
		if (lock == null) {
			lock = new ReentrantLock();
			keyLocks.put(uri, lock);
		}
		return lock;
	}

	public void pause() {
		paused.set(true);
	}

	/**
	 * Marks all tasks for resume (resumes tasks that were paused)
	 */
	public void resume() {
		// The flag is cleared before notifyAll, so threads waiting on getPauseLock see false when
		// they wake.
		paused.set(false);
		synchronized (pauseLock) {
			pauseLock.notifyAll();
		}
	}

	public void stopAll() {
		// Only executors the engine created are shut down: customExecutor guards diskExecutor and
		// customExecutorForCached guards networkExecutor, the same pairing
		// recreateShutdownExecutors uses.
		if (!config.customExecutor) {
			((ExecutorService) diskExecutor).shutdownNow();
		}
		if (!config.customExecutorForCached) {
			((ExecutorService) networkExecutor).shutdownNow();
		}

		keysById.clear();
		keyLocks.clear();
	}

	public boolean isNetworkSkipped() {
		return skipNetwork.get();
	}

	public void putKey(ImageAware imageAware, String key) {
		keysById.put(imageAware.getId(), key);
	}

	public void removeKey(ImageAware imageAware) {
		keysById.remove(imageAware.getId());
	}

	public Object getPauseLock() {
		return pauseLock;
	}

	public void setSkipNetwork(boolean skipNetwork) {
		this.skipNetwork.set(skipNetwork);
	}

	public AtomicBoolean getPausedFlag() {
		return paused;
	}

	public boolean isCancelled() {
		return cancelled.get();
	}

	private Executor createExecutor() {
		return ImageLoaderFactory.createExecutor(config.threadPoolSize, config.threadPriority,
				config.tasksProcessingType);
	}

	public void submitLoadTask(final LoadAndDisplayImageTask task) {
		internalExecutor.execute(new Runnable() {
			@Override
			public void run() {
				File cachedFile = config.diskCache.get(task.getLoadingUri());
				// A null result and a file no longer on disk both count as not cached.
				boolean isImageCachedOnDisk = cachedFile != null && cachedFile.exists();
				checkExecutors(ImageLoaderEngine.this);
				if (isImageCachedOnDisk) {
					getNetworkExecutor(ImageLoaderEngine.this).execute(task);
				} else {
					getDiskExecutor(ImageLoaderEngine.this).execute(task);
				}
			}
		});
	}

	public static void checkExecutors(ImageLoaderEngine engine) {
		engine.recreateShutdownExecutors();
	}

	/**
	 * Replaces a shut-down executor with a fresh one from createExecutor, so tasks submitted after
	 * stopAll still run; custom executors are never replaced.
	 */
	private void recreateShutdownExecutors() {
		if (!config.customExecutor && ((ExecutorService) diskExecutor).isShutdown()) {
			diskExecutor = createExecutor();
		}
		if (!config.customExecutorForCached && ((ExecutorService) networkExecutor).isShutdown()) {
			networkExecutor = createExecutor();
		}
	}

	public static Executor getNetworkExecutor(ImageLoaderEngine engine) {
		return engine.networkExecutor;
	}

	public static Executor getDiskExecutor(ImageLoaderEngine engine) {
		return engine.diskExecutor;
	}

	public void submitTask(PostProcessTask postProcessTask) {
		recreateShutdownExecutors();

		// Post-process tasks always go to networkExecutor.
		networkExecutor.execute(postProcessTask);
	}
}
