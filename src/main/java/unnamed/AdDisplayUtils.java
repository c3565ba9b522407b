/*
 * Formats values for ad display. One method shortens a count, one turns a timestamp into an age
 * string, and one checks that an app ad carries its detail fields. All methods are static and
 * share no state, and every fixed text piece they emit comes from StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdDisplayUtils {

    /**
     * Durations in seconds: a month is taken as 30 days and a year as 365 days.
     */
    private static final long DAY_SECONDS = 24 * 1 * 60 * 60L;
    private static final long HOUR_SECONDS = 1 * 60 * 60L;
    private static final long MINUTE_SECONDS = 60L;
    private static final long MONTH_SECONDS = 24 * 30 * 60 * 60L;
    private static final long YEAR_SECONDS = 24 * 365 * 60 * 60L;

    /**
     * Negative counts give 0 and counts below 10000 are shown as is. Larger counts show whole
     * ten-thousands, then one further digit, then a suffix; for example, 123456 gives 12, then the
     * digit 3 from 3456 / 1000.
     */
    public static String formatCount(int count) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            builder.append(count / 10000);
            // An exact multiple such as 20000 has remainder 0, so it skips the separator and extra
            // digit and gets only the suffix.
            if (count % 10000 > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(count % 10000 / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * True only when the action type is 2 and version, publisher, permission link and privacy link
     * are all non-empty; feedData must be non-null or this throws.
     */
    public static boolean hasAppInfo(NativeResponse feedData) {
        return feedData.getAdActionType() == 2
                && !TextUtils.isEmpty(feedData.getAppVersion())
                && !TextUtils.isEmpty(feedData.getPublisher())
                && !TextUtils.isEmpty(feedData.getAppPermissionLink())
                && !TextUtils.isEmpty(feedData.getAppPrivacyLink());
    }

    /**
     * Returns the input unchanged when parsing yields null, when the time lies in the future, or
     * when anything throws, such as a parse failure or a null input.
     */
    public static String formatTimeAgo(String createTime) {
        String target = createTime;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = sdf.parse(createTime);
            if (null == date) {
                return createTime;
            }
            long startTime = date.getTime();
            long nowTime = System.currentTimeMillis();
            if (nowTime < startTime) {
                return createTime;
            }
            // Elapsed whole seconds, bucketed below: for example, 7500 s is not under 3600 but is
            // under 86400, so it becomes 7500 / 3600 = 2 with the hour suffix.
            long diffSeconds = (nowTime - startTime) / 1000;
            if (diffSeconds < 60) {
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < 60 * 60) {
                target = (int) (diffSeconds / 60) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < 60 * 60 * 24) {
                target = (int) (diffSeconds / 3600) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < 60 * 60 * 24 * 30) {
                target = (int) (diffSeconds / (60 * 60 * 24)) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffSeconds < 60 * 60 * 24 * 365) {
                // A month here is a flat 30 days, so 45 days gives 1.
                target = (int) (diffSeconds / (60 * 60 * 24 * 30)) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                target = (int) (diffSeconds / (60 * 60 * 24 * 365)) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignore){
        }
        // target still holds createTime if an exception was raised before any bucket assigned it.
        return target;
    }
}
