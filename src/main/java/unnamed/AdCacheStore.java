/*
 * Read-only lookup of cached ad channels and their counts by string key.
 */
package unnamed;

public interface AdCacheStore {
	public AdChannel lookup(String key);
	public int countOf(String key);
}
