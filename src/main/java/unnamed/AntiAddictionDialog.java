/*
 * Defines the anti-addiction notice dialog. Its content text names the date the restriction
 * applies to, and its single confirm button closes out the flow. Pressing the button notifies the
 * session-wide callback held by SessionHolder, if one is registered, and then reports the click to
 * SensorsData auto-tracking. The button label comes from a string resource loaded through the app
 * context.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;

import java.util.Calendar;

public class AntiAddictionDialog extends BaseContentDialog {

    public AntiAddictionDialog() {
        // The callback is read on every click rather than at construction, so a callback
        // registered later is still notified. A null callback skips only the notification, not the
        // tracking.
        setButtonClickListener(v -> {

            long startTime = System.currentTimeMillis();
            Listener2 callBack = SessionHolder.getInstance().getCallback();
            if (callBack != null) {
                callBack.onDone();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * 断防沉迷弹窗超过22:00则显示明天
     *
     * @return 年月日
     */
    private int[] getTomorrowDate() {

        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // From 22:00 onward the date moves one day ahead, and Calendar.add handles month and year
        // rollover. For example, 31 December at 22:30 becomes 1 January of the next year. Before
        // 22:00 the offset is 0 and the date is today.
        calendar.add(Calendar.DAY_OF_YEAR, calendar.get(Calendar.HOUR_OF_DAY) >= 22 ? 1 : 0);
        // Calendar months are zero-based, so one is added to give 1–12, for example 0 for January
        // becomes 1.
        int[] result = new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getContentText() {

        long startTime = System.currentTimeMillis();
        int[] date = getTomorrowDate();
        // The year, month and day fill the format string's three placeholders in that order.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), date[0], date[1], date[2]);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getButtonText() {

        long startTime = System.currentTimeMillis();
        String result = SdkBootstrap.getAppContext().getString(R.string.module_anti_addiction_common_btn_confirm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
