package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Utilities for working with {@link BitmapCache} keys.
 */
public final class BitmapCacheUtils {
  private static final String KEY_SEPARATOR = "_";
  private static final String EMPTY = "";

  private BitmapCacheUtils(){
  }

  /**
   * Key comparator.
   *
   * @return the comparator
   */
  public static Comparator<String> keyComparator(){
    return new Comparator<String>() {

      @Override
      public int compare(final String s1, final String s2){
        final String xKey = s1.substring(EMPTY.length() + 0,
          s1.lastIndexOf(KEY_SEPARATOR));
        final String yKey = s2.substring(EMPTY.length() + 0,
          s2.lastIndexOf(KEY_SEPARATOR));

        return xKey.compareTo(yKey);
      }
    };
  }

  /**
   * Retrieve all cached objects with keys having given prefix.
   *
   * @param prefix the prefix
   * @param bitmapCache the cache to query
   * @return the list of bitmaps
   */
  public static List<Bitmap> bitmapsWithPrefix(final String prefix, final BitmapCache bitmapCache){
    final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    for (final String key : bitmapCache.keys()) {
      if (key.startsWith(prefix)) {
        bitmaps.add(bitmapCache.get(key));
      }
    }
    return bitmaps;
  }

  /**
   * Build a key to represent an image with the given dimensions.
   *
   * @param prefix the key prefix
   * @param dim the dimensions
   * @return the key
   */
  public static String buildKey(final String prefix, final Dimensions dim){
    final StringBuilder key = new StringBuilder(prefix).append(KEY_SEPARATOR);
    key.append(dim.getWidth()).append(EMPTY).append(dim.getHeight());
    return key.toString();
  }

  /**
   * Retrieve cache keys starting with given prefix.
   *
   * @param prefix the prefix
   * @param bitmapCache the cache to query
   *
   * @return the keys
   */
  public static List<String> keysWithPrefix(final String prefix, final BitmapCache bitmapCache){
    final List<String> keys = new ArrayList<String>();
    for (final String key : bitmapCache.keys()) {
      if (key.startsWith(prefix)) {
        keys.add(key);
      }
    }
    return keys;
  }

  /**
   * Remove cached objects having keys with given prefix.
   *
   * @param prefix the prefix
   * @param bitmapCache the cache to query
   */
  public static void removeWithPrefix(final String prefix, final BitmapCache bitmapCache){
    final List<String> keys = new ArrayList<String>();
    for (final String key : bitmapCache.keys()) {
      if (key.startsWith(prefix)) {
        keys.add(key);
      }
    }
    for (final String key : keys) {
      bitmapCache.remove(key);
    }
  }
}
