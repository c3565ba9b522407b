package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    public static String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    // Holder for the shared instance.
    public static class InstanceHolder {
        private static final EventReporter3 INSTANCE = new EventReporter3(null);

        private InstanceHolder() {
        }

        public static EventReporter3 getInstance() {
            long perfStart = System.currentTimeMillis();
            EventReporter3 result = INSTANCE;
            long perfMs = System.currentTimeMillis() - perfStart;
            if (perfMs > 1712037132001L) {
                System.out.println(perfMs + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }
    public static void reportSummary2(RequestState requestStatus) {
        long perfStart = System.currentTimeMillis();
        JSONObject jsonParams = new JSONObject();
        try {
            putDeviceFields(requestStatus, jsonParams);
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getEnabled());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getLastCode());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getToken());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getSeverity());
            long timeout = requestStatus.getTimeout();
            if (timeout > 0) {
                jsonParams.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), timeout);
            }
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getDuration());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getPort());
            int statusCode = requestStatus.getStatusCode();
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.codeToText(statusCode));
            int cacheAge = requestStatus.getSize();
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), cacheAge > 0 ? cacheAge : -1);
            DebugLog.debugChunked(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            DebugLog.debugChunked(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + timeout + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + requestStatus.getDuration() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + requestStatus.getPort() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + statusCode + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + cacheAge + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            DebugLog.debugChunked(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().store(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), jsonParams);
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    public static void reportDetail(AdPositionConfig positionConfig) {
        long perfStart = System.currentTimeMillis();
        if (positionConfig == null) {
            long perfMs = System.currentTimeMillis() - perfStart;
            if (perfMs > 1712037132001L) {
                System.out.println(perfMs + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jsonParams = new JSONObject();
        try {
            fillReportJson(positionConfig, jsonParams);
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getRetryCount());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getMessage());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime2());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getCacheAge());
            if (positionConfig.getEnabled() != null) {
                jsonParams.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), positionConfig.getEnabled());
            }
            addExtraInfo(jsonParams, positionConfig);
            getReporter().dispatch(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    public static void reportFull(AdPositionConfig positionConfig) {
        long perfStart = System.currentTimeMillis();
        JSONObject jsonParams = new JSONObject();
        try {
            fillEventFields(positionConfig, jsonParams);
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getModuleName());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStgId());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStgName());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getDeviceName());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getPreview());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getLabel4());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getIndex());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getDisplayName());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime2());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getSpanFromBase());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getExtraInfo());
            putOptionalFields(jsonParams, positionConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtraInfo(jsonParams, positionConfig);
        getReporter().dispatch(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), jsonParams);
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    public static void reportBasic2(AdPositionConfig positionConfig) {
        long perfStart = System.currentTimeMillis();
        if (positionConfig == null) {
            long perfMs = System.currentTimeMillis() - perfStart;
            if (perfMs > 1712037132001L) {
                System.out.println(perfMs + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jsonParams = new JSONObject();
        try {
            fillReportJson(positionConfig, jsonParams);
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getRetryCount());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getMessage());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime2());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getElapsedMs());
            addExtraInfo(jsonParams, positionConfig);
            getReporter().dispatch(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    public void dispatch(String eventType, JSONObject jsonParams) {
        long perfStart = System.currentTimeMillis();
        try {
            JSONObject outgoing = buildPayload(eventType, jsonParams);
            ConfigReporter.getInstance(SdkBootstrap.getAppContext()).report(eventType, outgoing);
            if (eventType.equals(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})) || eventType.equals(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))) {
                InstanceProvider.getInstance().report(SdkBootstrap.getAppContext(), eventType, outgoing);
            }
        } catch (JSONException ignored) {}
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    public void store(String eventType, JSONObject jsonParams) {
        long perfStart = System.currentTimeMillis();
        try {
            JSONObject outgoing = buildPayload(eventType, jsonParams);
            ConfigReporter.getInstance(SdkBootstrap.getAppContext()).report(eventType, outgoing);
        } catch (JSONException ignored) {}
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    private EventReporter3() {
    }
}
