/*
 * Builds small JSON payloads for status, result and count events and sends each one through
 * EventReporter3.reportJson under a decoded event name. Each method fills its fields inside a try
 * block, so on a JSONException the stack trace is printed and the partly filled object is still
 * sent. The nested interfaces hold numeric codes and decoded key names for callers.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 *
 */
public class ReportUtils {

    /**
     * 上报事件
     *
     * @param action 事件的标识
     */
    public static void reportStatus(
            int action) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            extra.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            // The user id is added only when the configured id is non-empty; when it is empty or
            // null, the payload carries the action alone. getConfig() is called once for the test
            // and again to read the value.
            if (!TextUtils.isEmpty(unnamed.SdkBootstrap.getConfig().getUserId())) {
                extra.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        unnamed.SdkBootstrap.getConfig().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        unnamed.EventReporter3.reportJson(unnamed.StringDecoder.decode(new byte[]{},
                new byte[]{}), extra);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132117L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Follows the same pattern as reportStatus but with two int fields and no user id.
     */
    public static void reportResult(int status, int platformIndex) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            extra.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), platformIndex);
            extra.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        unnamed.EventReporter3.reportJson(unnamed.StringDecoder.decode(new byte[]{},
                new byte[]{}), extra);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132117L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Price and id are written as given, with no range check, so zero or negative values are sent
     * unchanged.
     */
    public static void reportCounts(int id, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            extra.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), price);
            extra.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        unnamed.EventReporter3.reportJson(unnamed.StringDecoder.decode(new byte[]{},
                new byte[]{}), extra);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132117L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Values rise from 1 to 6, so a numeric comparison orders them by level.
     */
    public interface LevelCodes {

        int DEBUG = 0x01;
        int INFO = 0x02;
        int WARN = 0x03;
        int ERROR = 0x04;
        int FATAL = 0x05;
        int CRITICAL = 0x06;

    }


    public interface EventCodes {

        /**
         * These codes, like the report codes, start at 1, so 0 is not used in either set.
         */
        int START = 0x01;
        int END = 0x02;

    }

    public interface ReportCodes {

        int LOAD = 0x01;
        int SHOW = 0x02;
        int FAIL = 0x03;
        int CLICK = 0x04;

    }

    public interface ExtraKeys {

        /**
         * Interface fields are static final, so these names are decoded once, when the interface
         * is first initialized, and then shared.
         */
        String NAME = unnamed.StringDecoder.decode(new byte[]{},
                new byte[]{});

        String VALUE = unnamed.StringDecoder.decode(new byte[]{},
                new byte[]{});

    }

    public interface ReportKeys {

        String ACTION = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

        String PLATFORM = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        String PRICE = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

        String AD_ID = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    }

}
