/*
 * Keeps counters, flags, timestamps and strings in a single PrefsStore and exposes typed reads and
 * writes over it through one lazily created shared instance. Every key is produced by
 * StringDecoder at the call, so the store is the only state the methods share, and each public
 * method is one read, one write or a short read-modify-write on it. Callers use getInstance first;
 * incrementCount, updateDailyValue and addToTotal derive their new value from what is already
 * stored. Each method also times its own body and prints only when the elapsed milliseconds exceed
 * a fixed constant, which never changes what it returns.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public class UsageTracker2 {
   /**
    * Shared instance, created by the first getInstance call and returned unchanged on every later
    * call.
    */
   private static UsageTracker2 instance;
   private static boolean initialized;
   /**
    * Backing store for every value this class reads or writes; set once in the constructor.
    */
   private PrefsStore store;

   private UsageTracker2() {
      // Opens the store with the application context from SdkBootstrap and a decoded name, so
      // SdkBootstrap must already hold a context before the first getInstance call.
      this.store = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   /**
    * Creates the instance on the first call and returns that same object afterwards.
    */
   public static UsageTracker2 getInstance() {
      long start = System.currentTimeMillis();
      if (instance == null) {
         instance = new UsageTracker2();
      }

      UsageTracker2 result = instance;
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Writes zero into two long entries and one int entry.
    */
   public void resetCounters() {
      long start = System.currentTimeMillis();
      this.store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
      this.store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
      this.store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public String getStoredString() {
      long start = System.currentTimeMillis();
      String result = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns the stored int; incrementCount builds its new value from this result.
    */
   public int getCount() {
      long start = System.currentTimeMillis();
      int result = this.store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public int getCounterValue() {
      long start = System.currentTimeMillis();
      int result = this.store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Checks that the key exists before reading the flag, so a missing entry gives false and the
    * flag is never read.
    */
   public boolean isEnabled() {
      long start = System.currentTimeMillis();
      boolean result = this.store.hasKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
            && this.store.getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Only a strictly positive long counts, so both 0 and negative values give false.
    */
   public boolean hasTimestamp() {
      long start = System.currentTimeMillis();
      boolean result = this.store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) > 0L;
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Writes the current time first, then stores one more than getCount returns, so a stored 4
    * becomes 5 and a stored -1 becomes 0.
    */
   public void incrementCount() {
      long start = System.currentTimeMillis();
      this.store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
      int count = this.getCount();
      this.store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public String getStoredLabel() {
      long start = System.currentTimeMillis();
      String result = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Sets three string entries to the empty string, one int to -1 and one long to 0, and removes
    * one entry outright.
    */
   public void clearAll() {
      long start = System.currentTimeMillis();
      // An empty string, not a removal, is written here; TextUtils.isEmpty checks such as
      // hasStoredString still report it as absent.
      this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
      this.store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
      this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
      this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
      this.store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
      this.store.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   // The stored entry holds the day of year and the running value, joined by a separator.
   public long updateDailyValue(int value) {
      long start = System.currentTimeMillis();
      // Day of year from the default Calendar, between 1 and 366, compared with the day saved in
      // the entry.
      int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
      String storedValue = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // TextUtils.isEmpty treats null and "" alike, so a missing entry and one cleared by clearAll
      // both start a fresh record holding just this value.
      if (TextUtils.isEmpty(storedValue)) {
         this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), today + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
         long result = value;
         long duration = System.currentTimeMillis() - start;
         if (duration > 1712037131503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      } else {
         // String.split treats the decoded separator as a regular expression; parts[0] should hold
         // the day and parts[1] the running value.
         String[] parts = storedValue.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         long base = value;
         int lastDay;
         long accumulatedValue;

         // If the day can't be parsed, today and the given value are used; if only the value part
         // fails, including when no separator was found and parts[1] doesn't exist, the value
         // falls back to the argument.
         try {
            lastDay = Integer.parseInt(parts[0]);
            try {
               accumulatedValue = Long.parseLong(parts[1]);
            } catch (Exception e) {
               e.printStackTrace();
               accumulatedValue = base;
            }
         } catch (Exception e) {
            lastDay = today;
            e.printStackTrace();
            accumulatedValue = base;
         }

         // Example: a stored day of 45 with value 10; called on day 45 with 3 the result is 13,
         // while on day 46 the result stays 10 and is saved under day 46.
         long result = today == lastDay ? accumulatedValue + base : accumulatedValue;

         // Rewrites the entry with today's day so the next call compares against it.
         this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), today + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
         long duration1 = System.currentTimeMillis() - start;
         if (duration1 > 1712037131503L) {
            System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   /**
    * Widens the int to long before adding, so a stored 100 plus 5 gives 105 and is written back
    * and returned.
    */
   public long addToTotal(int value) {
      long start = System.currentTimeMillis();
      long totalValue = this.store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) + (long)value;
      this.store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), totalValue);
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return totalValue;
   }

   /**
    * Writes the three strings, the int and the boolean in argument order, one put per value, with
    * the total passed as text rather than a number.
    */
   public void storeValues(String eventId, String timestamp, String totalValue, int count, boolean enabled) {
      long start = System.currentTimeMillis();
      this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
      this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
      this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), totalValue);
      this.store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
      this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void setCount(int count) {
      long start = System.currentTimeMillis();
      this.store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Any non-zero long counts, so unlike hasTimestamp a negative value gives true here.
    */
   public boolean hasRecorded() {
      long start = System.currentTimeMillis();
      boolean result = this.store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0L;
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Strictly positive only, so both 0 and the -1 written by resetCount or clearAll give false.
    */
   public boolean hasCount() {
      long start = System.currentTimeMillis();
      boolean result = this.store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) > 0;
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * TextUtils.isEmpty makes both null and "" return false.
    */
   public boolean hasStoredString() {
      long start = System.currentTimeMillis();
      boolean result = !TextUtils.isEmpty(this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public String getStoredText() {
      long start = System.currentTimeMillis();
      String result = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Writes -1 instead of 0, a value that hasCount treats as no count and that incrementCount
    * would turn into 0.
    */
   public void resetCount() {
      long start = System.currentTimeMillis();
      this.store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
      long duration = System.currentTimeMillis() - start;
      if (duration > 1712037131503L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Key names decoded once when this nested class initializes; only versionKey is visible outside
    * it.
    */
   public static final class Keys {
      private static final String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      private static final String secondaryEnabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      private static final String labelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      private static final String totalKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      private static final String dailyValueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      private static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      public static final String versionKey = StringDecoder.decode(new byte[]{}, new byte[]{});

      /**
       * Private constructor so the class only serves as a holder of constants.
       */
      private Keys() {
      }
   }
}
