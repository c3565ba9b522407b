/*
 * Configures and starts the WindAds SDK as one AbstractAdLoader implementation. doLoad resolves an
 * app id and key from the AdConfig3, falling back to its extra values, and logs an error and stops
 * if either is still empty. Otherwise it builds WindAdOptions with a custom controller, calls
 * startWithOptions, then logs the id and key. canShow always answers false, and isBlocked answers
 * true only for formats 2 and 3. Most methods time themselves and print the elapsed milliseconds
 * only above a fixed threshold, which never changes what they return.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

import java.util.List;

public class WindAdsInitializer extends AbstractAdLoader {
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Written only by doLoad and read by the getters and log lines; both stay null until doLoad
     * runs, and after a load that stops early they keep whatever the config resolved, even if that
     * is empty.
     */
    private String appId;
    private String appKey;


    @Override
    public boolean canShow(int adFormat) {
        // Elapsed milliseconds around the method body; the print below fires only past the fixed
        // threshold, and the same pattern repeats in the other timed methods.
        long startTime = System.currentTimeMillis();

        boolean result;
        // canShow answers false for every adFormat.
        result = false;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037131633L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doLoad(Context context, AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        appId = config.getResolvedPosId();
        appKey = config.getResolvedRewardName();
        // The fallback runs when either value is empty and then replaces both from the extra list,
        // but only if it has at least two entries: ["a","b","c"] gives appId "a" and appKey "b"
        // and ignores "c", while a one-entry list leaves both values as first resolved.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            List<String> values = config.getExtraValues(extraKey);
            if (values != null && values.size() > 1) {
                appId = values.get(0);
                appKey = values.get(1);
            }
        }
        // Checked again after the fallback; if either value is still empty, the SDK is never
        // started.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            Logger5.error(null,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1712037131633L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WindAds windAds = WindAds.sharedAds();
        WindAdOptions options = new WindAdOptions(appId, appKey);
        // The SDK consults these callbacks: phone-state and app-list access are refused, and
        // device identifiers are supplied from this app's own sources.
        options.setCustomController(new WindCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                long startTime = System.currentTimeMillis();

                boolean result;
                // 返回 false 表示不允许 SDK 获取phoneState权限
                result = false;

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1712037131633L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
            @Override
            public boolean isCanUseAppList() {
                long startTime = System.currentTimeMillis();

                boolean result;
                // 返回 false 表示不允许 SDK 获取applist权限
                result = false;

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1712037131633L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }

            @Override
            public String getDevImei() {
                long startTime = System.currentTimeMillis();

                // Reads the IMEI through the Context passed to doLoad, which this anonymous class
                // captures.
                String result = DeviceInfoUtils.getImei(context);

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1712037131633L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }

            // Hands over the OAID already held in SdkBootstrap's cache instead of looking it up
            // here.
            @Override
            public String getDevOaid() {
                long startTime = System.currentTimeMillis();

                // 返回你有权限使用的OAID
                String result = SdkBootstrap.getCache().getOaid();

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1712037131633L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        });
        // The SDK is started before either log line, so the logs report values already in use.
        windAds.startWithOptions(context, options);
        getAppIdAndKeyLog();
        Logger5.info(null,
                getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + appKey);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037131633L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBlocked(int adFormat) {
        long start = System.currentTimeMillis();

        // True only for formats 2 and 3; for example 1 or 4 gives false.
        boolean result = adFormat == 2 || adFormat == 3;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131633L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdUnitId() {
        long start = System.currentTimeMillis();

        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131633L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Logs only the app id, and unlike most methods here it has no timing.
     */
    private void getAppIdAndKeyLog() {
        Logger5.info(null, getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
    }

    /**
     * Returns appId as last set by doLoad, or null if doLoad has never run.
     */
    public String getAppId() {
        long start = System.currentTimeMillis();

        String result = appId;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131633L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns appKey as last set by doLoad, or null if doLoad has never run.
     */
    public String getAppKey() {
        long start = System.currentTimeMillis();

        String result = appKey;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131633L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
