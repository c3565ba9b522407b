/*
 * Adds age-based expiry to DiskCache2. Every save stamps the file's modification time and an
 * in-memory timestamp, and every get deletes the file once its recorded age exceeds the limit. The
 * synchronized map is consulted first. Files it has not seen fall back to their lastModified time,
 * which is then cached. Clear and remove keep the map in step with the disk.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 带时间戳的磁盘缓存
 */
public class DiskTimestampCache extends DiskCache2 {

	/**
	 * Holds the last save time or first observed file time per cached file.
	 */
	private final Map<File, Long> timestampMap;
	private final long maxAgeMillis;

	public DiskTimestampCache(File diskCacheDir, long maxAgeSeconds) {
		this(diskCacheDir, null, ImageLoaderFactory.createFileNameGenerator(), maxAgeSeconds);
	}

	public DiskTimestampCache(File diskCacheDir, File singleDiskCacheDir, long maxAgeSeconds) {
		this(diskCacheDir, singleDiskCacheDir, ImageLoaderFactory.createFileNameGenerator(), maxAgeSeconds);
	}

	public DiskTimestampCache(File diskCacheDir, File singleDiskCacheDir, StringGenerator filenameGenerator, long maxAgeSeconds) {
		super(diskCacheDir, singleDiskCacheDir, filenameGenerator);
		timestampMap = Collections.synchronizedMap(new HashMap<File, Long>());
		// Converts seconds to milliseconds, for example 3600 becomes 3,600,000.
		maxAgeMillis = maxAgeSeconds * 1000;
	}

	private void touch(String imageUri) {
		File imageFile = getFile(imageUri);
		long currentTime = System.currentTimeMillis();
		// Stamping the file as well lets the age survive a restart, when the map starts empty.
		imageFile.setLastModified(currentTime);
		timestampMap.put(imageFile, currentTime);
	}

	@Override
	public boolean saveStream(String imageUri, InputStream imageStream, StreamUtils.ProgressListener listener) throws IOException {
		boolean b = super.saveStream(imageUri, imageStream, listener);
		touch(imageUri);
		return b;
	}

	@Override
	public void clear() {
		super.clear();
		timestampMap.clear();
	}

	@Override
	public File get(String imageUri) {
		File imageFile = super.get(imageUri);
		if (imageFile != null && imageFile.exists()) {
			boolean cached;
			Long cachedTime = timestampMap.get(imageFile);
			// A missing entry means this instance has not saved or read the file yet, so the
			// file's own time is used.
			if (cachedTime == null) {
				cached = false;
				cachedTime = imageFile.lastModified();
			} else {
				cached = true;
			}

			// Example: a file saved at time 0 with a 60 second limit is deleted by a get at 61,000
			// ms, yet the same File object is still returned.
			if (System.currentTimeMillis() - cachedTime > maxAgeMillis) {
				imageFile.delete();
				timestampMap.remove(imageFile);
			} else if (!cached) {
				timestampMap.put(imageFile, cachedTime);
			}
		}
		return imageFile;
	}

	@Override
	public boolean remove(String imageUri) {
		// The map entry is dropped before the file so no stale timestamp outlives it.
		timestampMap.remove(getFile(imageUri));
		return super.remove(imageUri);
	}

	@Override
	public boolean save(String imageUri, Bitmap bitmap) throws IOException {
		boolean b = super.save(imageUri, bitmap);
		touch(imageUri);
		return b;
	}
}
