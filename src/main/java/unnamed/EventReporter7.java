/*
 * Reports device details and status strings to a constant URL signed with the app id, and records
 * each report with EventReporter2. reportDeviceInfo builds a JSON object of install time, user
 * agent, OAID, optional location, settings flags, session id, SIM state and current host, starts a
 * config fetch that fills a filter set, then waits for BlackBoxManager's result before
 * postEventData adds the black box and that set and posts it. After posting, uploadLastSync saves
 * the install time in PrefsStore and tracks an event only when it differs from the saved one.
 * reportStatus posts one status value and tracks it on every call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息与状态上报
 */
public class EventReporter7 extends BaseRequester {

    /**
     * Preferences store that keeps the last reported install time between runs.
     */
    private PrefsStore storage;
    /**
     * Loaded in the constructor, so a new instance compares against the value an earlier run
     * saved, or whatever getLong gives for a missing key on first run.
     */
    private long lastSyncTime;

    public EventReporter7(Context context) {
        super(context);
        storage = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        lastSyncTime = storage.getLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Reports only changes. Example: saved 1000 and called with 1000 does nothing; called with
     * 2000 stores 2000 and sends one tracking event with 2000 formatted by DateUtils4.
     */
    private void uploadLastSync(final long lastSync) {
        final long startTime = System.currentTimeMillis();
        if (lastSync != lastSyncTime) {
            lastSyncTime = lastSync;
            // The value is saved before the JSON is built, so a JSONException skips the tracking
            // event but the change still counts as recorded and is not retried.
            storage.putLong(StringDecoder.decode(new byte[]{},
                            new byte[]{}), lastSync);
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        SdkBootstrap.getExtraInfo());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DateUtils4.formatMillis(lastSyncTime, null));
                EventReporter2.getInstance().trackActionWithParams(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132061L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    /**
     * Changes eventData in place, adding the black box only when non-empty and the filter set as a
     * JSON array, then posts. blackList is read now, so it holds only what the config callback had
     * added by this point.
     */
    private void postEventData(JSONObject eventData, Set blackList,
                               String url, RequestCallbacks.SuccessListener<JSONObject> success,
                               RequestCallbacks.ErrorListener errorListener, long lastSync, String blackBox) {
        final long startTime = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(blackBox)) {
                eventData.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), blackBox);
            }
            JSONArray jsonArr = new JSONArray();
            // Array order follows the set's iteration order, which a HashSet does not fix.
            Iterator<String> itr = blackList.iterator();
            int i = 0;
            while (itr.hasNext()) {
                jsonArr.put(i, itr.next());
                i++;
            }
            eventData.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SdkBootstrap.isDebugEnabled()) {
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + eventData.toString());
        }
        YGJsonRequest request = (YGJsonRequest) YGJsonRequest.newBuilder(context)
                .setUrl(url).setParams(eventData)
                .setListener(success).setErrorListener(errorListener)
                .setMethod(BaseRequester.METHOD_POST).build();
        request.execute();
        // Runs right after execute, without waiting for the success listener, so the install time
        // is marked reported even if the request later fails.
        uploadLastSync(lastSync);
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132061L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    public void reportDeviceInfo(RequestCallbacks.SuccessListener<JSONObject> success,
                                 RequestCallbacks.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        // Signed once up front with the app-id key; the same URL is used later inside the
        // black-box callback.
        final String serverURL = encrypt(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject extraInfo = new JSONObject();
            // The first install time doubles as the lastSync value that uploadLastSync compares
            // against.
            long lastSync = DeviceInfoUtils.getFirstInstallTime(context);
            extraInfo.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    lastSync);
            String ua = DeviceInfoUtils.getUserAgent();
            String oaid = SdkBootstrap.getOaid();
            if (!TextUtils.isEmpty(ua)) {
                // The one-argument URLEncoder.encode uses the platform default charset; null or
                // empty values are left out.
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(oaid)) {
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        URLEncoder.encode(oaid));
            }
            // Location is added only when the config enables signing and DeviceInfoUtils returns a
            // value; entries 0 and 1 go under separate keys.
            if (SdkBootstrap.getConfig().isSignEnabled()) {
                double[] location = DeviceInfoUtils.getLocation(context);
                if (location != null) {
                    extraInfo.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            location[0]);
                    extraInfo.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            location[1]);
                }
            }
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfoUtils.isSecureSettingEnabled(context));
            extraInfo.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfoUtils.isSecureSettingFlagSet(context));
            extraInfo.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SessionInfo.getSessionId());
            extraInfo.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfoUtils.isSimReady());
            String currentHost = ConfigLoader.getInstance()
                    .getCurrentUrl();
            if (!TextUtils.isEmpty(currentHost)) {
                JSONArray ips = new JSONArray();
                ips.put(currentHost);
                extraInfo.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), ips);
            }
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Raw set shared with the config callback and read later in postEventData.
            final Set blackList = new HashSet();
            ConfigLoader.getInstance().requestConfig(context,
                    new ConfigLoader.FetchCallback() {
                        @Override
                        public void onLoaded(Boolean value) {
                            final long startTime = System.currentTimeMillis();
                            blackList.addAll(ConfigLoader.getInstance()
                                    .getFilteredItems());
                            final long time = System.currentTimeMillis()
                                    - startTime;
                            if (time > 1712037132061L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
            // Posting happens only from this callback, so nothing is sent unless BlackBoxManager
            // calls back; an empty result still posts, just without the black-box field.
            BlackBoxManager.requestBlackBox(new BlackBoxManager.BlackBoxCallback() {
                @Override
                public void onResult(String blackBoxStr) {
                    postEventData(extraInfo, blackList, serverURL, success,
                            errorListener, lastSync, blackBoxStr);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long time = System.currentTimeMillis() - startTime;
        if (time > 1712037132061L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    /**
     * Posts the status with a flag set to true and no success or error listener, then tracks the
     * same status through EventReporter2 right after execute returns rather than after the
     * response.
     */
    public void reportStatus(String status) {
        final long startTime = System.currentTimeMillis();
        final String serverURL = encrypt(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            // Unlike postEventData, this log is not gated by SdkBootstrap.isDebugEnabled().
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + status);
            YGJsonRequest request = (YGJsonRequest) YGJsonRequest.newBuilder(context)
                    .setUrl(serverURL).setParams(data)
                    .setMethod(BaseRequester.METHOD_POST).build();
            request.execute();
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        SdkBootstrap.getExtraInfo());
                json.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        status);
                EventReporter2.getInstance().trackActionWithParams(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long time = System.currentTimeMillis() - startTime;
        if (time > 1712037132061L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    /**
     * Overrides the base scheme by signing with DeviceInfoBuilder.getAppId() instead of
     * getSecretKey's region code.
     */
    @Override
    public String encrypt(String url) {
        final long startTime = System.currentTimeMillis();
        String encrypted = DeviceInfoBuilder.buildSignature(
                DeviceInfoBuilder.getAppId(), getServerUrl(), url);
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132061L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return encrypted;
    }

    @Override
    public String getServerUrl() {
        final long startTime = System.currentTimeMillis();
        String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long time = System.currentTimeMillis() - startTime;
        if (time > 1712037132061L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return serverUrl;
    }

}
