package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    public static String logTag;

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static class InstanceHolder {
        private static final EventReporter3 instance = new EventReporter3(null);

        private InstanceHolder() {
        }

    public static EventReporter3 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            EventReporter3 eventUploader = instance;
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1712037132001L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventUploader;
        }
    }

    public static void uploadDeviceInfo(AdPositionConfig position) {
            long currentTimeMillis1 = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getPositionId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getPositionName());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager2.getInstance().getToken());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getConfig().getPriority3());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtraInfo(jSONObject, position);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long cha = System.currentTimeMillis() - currentTimeMillis1;
            if (cha > 1712037132001L) {
            System.out.println(cha + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Object> getDeviceInfo() {
        long currentTimeMillis0 = System.currentTimeMillis();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String II1i0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String osReleaseVar = Build.VERSION.RELEASE;
        //获取版本号
        hashMap.put(II1i0, osReleaseVar == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osReleaseVar);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osReleaseVar == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osReleaseVar);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceJsonHelper.getManufacturerName());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceJsonHelper.getManufacturerName());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        String trim1 = Build.MODEL;
        if (TextUtils.isEmpty(trim1)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String trim2 = trim1.trim();
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trim2);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trim2);
        }
        try {
            PackageInfo portfolioPackageInfo = SdkBootstrap.getAppContext().getPackageManager().getPackageInfo(SdkBootstrap.getAppContext().getPackageName(), 0);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), portfolioPackageInfo.versionName);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), portfolioPackageInfo.versionCode);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), portfolioPackageInfo.versionName);
        } catch (Exception e) {
        }
        //屏幕尺寸
        DisplayMetrics displayMetrics = SdkBootstrap.getAppContext().getResources().getDisplayMetrics();
        int i2 = displayMetrics.widthPixels;
        int i22 = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) SdkBootstrap.getAppContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                i2 = point.x;
                i22 = point.y;
            }
            hashMap.put(StringDecoder.decode(new byte[]{21, 75, 83, 64, 85, 92, 91, 102, 65, 88, 85, 76, 88}, new byte[]{}), DeviceJsonHelper.pickValueUnlessZeroOrTwo(rotation, i2, i22));
            hashMap.put(StringDecoder.decode(new byte[]{21, 75, 83, 64, 85, 92, 91, 102, 94, 84, 88, 95, 88, 70}, new byte[]{}), DeviceJsonHelper.pickValueIfZeroOrTwo(rotation, i2, i22));
            hashMap.put(StringDecoder.decode(new byte[]{73, 85, 111, 65, 83, 75, 80, 92, 88, 110, 70, 81, 84, 70, 88}, new byte[]{}), DeviceJsonHelper.pickValueUnlessZeroOrTwo(rotation, i2, i22));
            hashMap.put(StringDecoder.decode(new byte[]{73, 85, 111, 65, 83, 75, 80, 92, 88, 110, 89, 93, 89, 85, 88, 77}, new byte[]{}), DeviceJsonHelper.pickValueIfZeroOrTwo(rotation, i2, i22));
        } catch (Exception e) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i22);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i22);
        }
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getExtraInfo());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 30042);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(hashMap);
        long j3 = System.currentTimeMillis() - currentTimeMillis0;
        if (j3 > 1712037132001L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    private static EventReporter3 getReporter() {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter3 instance = InstanceHolder.getInstance();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132001L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void uploadEventInfo(RequestState bizInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            int step = bizInfo.getStep();
            boolean trysLogs = bizInfo.getIndex() == 2;
            putDeviceFields(bizInfo, jSONObject);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getElapsed());
                if (!trysLogs) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getActive());
            }
            if (!trysLogs && ((step == 2 || step == 4) ? 1 : 0) != 0) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    bizInfo.codeToText(bizInfo.getAttempts()));
                if (!TextUtils.isEmpty(bizInfo.getMessage())) {
                       jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getMessage());
                   }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getWeight());
                   if (!TextUtils.isEmpty(bizInfo.getLabel())) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getLabel());
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getCount());
            }
            if (!TextUtils.isEmpty(bizInfo.getKey())) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getKey());
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), step);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().store(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132001L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSdkVersion() {
        long j2 = System.currentTimeMillis();
        String uniqueId1A = IdGenerator.uniqueId();
        long j3 = System.currentTimeMillis() - j2;
        if (j3 > 1712037132001L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId1A;
    }
}
