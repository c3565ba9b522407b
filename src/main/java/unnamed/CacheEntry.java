/*
 * Holds a URL with a priority, label and absolute expiry time in epoch milliseconds, and counts as
 * valid only while that time is still in the future.
 */
package unnamed;

public class CacheEntry {
   public int priority;
   public String label;
   public String url;
   public long expireTime;

   public CacheEntry(String url) {
      this.url = url;
   }

   public void setPriority(int priority) {
      this.priority = priority;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public boolean isValid() {
      return this.expireTime > System.currentTimeMillis();
   }

   public void setExpireTime(long expireTime) {
      this.expireTime = expireTime;
   }

   /**
    * Zero is always in the past, so isValid returns false from then on.
    */
   public void invalidate() {
      this.expireTime = 0L;
   }
}
