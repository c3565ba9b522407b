/*
 * Builds small JSON payloads and passes them to SdkBootstrap.reportEvent, with keys, event names
 * and log text produced by StringDecoder at call time. logAndReport logs through Logger5 and then
 * goes through reportFlagEvent, and reportDuration goes through reportTimedEvent, so each of the
 * four reporting methods ends in one reportEvent call. pickLabel only chooses a decoded string.
 * Each method also times itself and prints the elapsed milliseconds when they exceed a fixed
 * constant.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTracker {
   public static String pickLabel(int errorMsgId) {
      long threshold = System.currentTimeMillis();
      // Only errorMsgId 1 selects the first string, and any other value, including 0 or a
      // negative, selects the second.
      String v = errorMsgId == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132120L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return v;
   }

   public static void reportFlagEvent(String label, boolean isSuccess) {
      long threshold = System.currentTimeMillis();
      JSONObject obj = new JSONObject();

      try {
         obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
         obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
      } catch (JSONException e) {
         // A JSONException is printed, not rethrown, so the event is still reported with whatever
         // fields were added before the failure.
         e.printStackTrace();
      }

      SdkBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132120L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static void logAndReport(boolean IsRenderSuccess, int retryCount, long msg) {
      long threshold = System.currentTimeMillis();
      Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + IsRenderSuccess + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
      // retryCount and msg reach only the log line, and only IsRenderSuccess is carried into the
      // reported event.
      reportFlagEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), IsRenderSuccess);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132120L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static void reportTimedEvent(String vadStyle, long enterTime) {
      long threshold = System.currentTimeMillis();
      JSONObject obj = new JSONObject();

      try {
         obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vadStyle);
         // The time is stored as a JSON long, unconverted.
         obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enterTime);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      SdkBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132120L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static void reportDuration(boolean isSuccess, long elapsed, int enterTime) {
      long threshold = System.currentTimeMillis();
      // Only elapsed is forwarded, as the time value under a decoded style label.
      reportTimedEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsed);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132120L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
