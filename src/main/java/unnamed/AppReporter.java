/*
 * Builds a text payload and passes it, with the given context, to IntentHelper.handleResponse,
 * wrapped between two StringDecoder-decoded pieces. The payload always starts from
 * DeviceInfoBuilder's token. Depending on the method, the OAID and the process name or an encoded
 * device ID are appended, or the whole payload is replaced by a custom ID or Android ID. These
 * come from the AppInfoProvider that ServiceLocator returns, read fresh on each call. The methods
 * are static, share no state and need no call order; openAppDetailsSettings differs because it
 * only opens the app details screen through AppUtils.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AppReporter {

    /**
     * 拼接 token、oaid 与进程名后交给 IntentHelper 处理
     * @param context 应用上下文
     */
    public static void reportWithDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        // The provider is used with no null check, so if ServiceLocator returns null, the getOaid
        // call below throws NullPointerException before anything is sent.
        AppInfoProvider appInfo = ServiceLocator.getService(AppInfoProvider.class);
        
        // 构建数据
        String oaid = appInfo.getOaid();
        String processName = appInfo.getProcessName();
        
        // Java string concatenation writes a null oaid or processName as the text "null", so a
        // missing value never stops the report. Decoded pieces join the three fields.
        String reportData = DeviceInfoBuilder.getToken() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        
        // The final argument is opening piece + reportData + closing piece. The context is passed
        // through unchanged for IntentHelper to use.
        IntentHelper.handleResponse(context,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131623L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * token 加固定后缀
     * @param context 应用上下文
     */
    public static void reportWithPrefix(Context context) {
        long startTime = System.currentTimeMillis();
        // Does not look up AppInfoProvider, so this path works even when no provider is
        // registered. The payload is the token plus one decoded piece.
        String reportData = DeviceInfoBuilder.getToken() + StringDecoder.decode(new byte[]{}, new byte[]{});
        
        IntentHelper.handleResponse(context,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131623L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 仅使用 token
     * @param context 应用上下文
     */
    public static void reportWithoutDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        
        // Sends only the token between the two wrapping pieces, with no provider lookup and no
        // extra fields.
        IntentHelper.handleResponse(context,
            StringDecoder.decode(new byte[]{}, new byte[]{}) +
            DeviceInfoBuilder.getToken() +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131623L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 拼接 token、oaid 与进程名后交给 IntentHelper 处理
     * @param context 应用上下文
     */
    public static void reportWithDeviceInfoAlt(Context context) {
        long startTime = System.currentTimeMillis();
        // The body matches reportWithDeviceInfo line for line. A change to the payload layout
        // there must be copied here and to reportWithDeviceInfoRepeat.
        AppInfoProvider appInfo = ServiceLocator.getService(AppInfoProvider.class);
        
        // 构建数据
        String oaid = appInfo.getOaid();
        String processName = appInfo.getProcessName();
        
        String reportData = DeviceInfoBuilder.getToken() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        
        IntentHelper.handleResponse(context,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131623L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 打开应用详情页
     */
    public static void openAppDetailsSettings() {
        long startTime = System.currentTimeMillis();
        
        // Takes no context, so AppUtils resolves the application itself. Nothing is sent to
        // IntentHelper on this path.
        AppUtils.launchAppDetailsSettings();
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131623L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 拼接 token、oaid 与进程名后交给 IntentHelper 处理
     * @param context 应用上下文
     */
    public static void reportWithDeviceInfoRepeat(Context context) {
        long startTime = System.currentTimeMillis();
        // The same payload as reportWithDeviceInfo: token, oaid and process name.
        AppInfoProvider appInfo = ServiceLocator.getService(AppInfoProvider.class);
        
        // 构建数据
        String oaid = appInfo.getOaid();
        String processName = appInfo.getProcessName();
        
        String reportData = DeviceInfoBuilder.getToken() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        
        IntentHelper.handleResponse(context,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131623L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 使用经 CryptoUtil2 编码的设备ID
     * @param context 应用上下文
     */
    public static void reportWithHashedDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        AppInfoProvider appInfo = ServiceLocator.getService(AppInfoProvider.class);
        
        // 构建数据
        String oaid = appInfo.getOaid();
        // Defaults to empty, so a null or empty device ID leaves the third field blank rather than
        // writing "null".
        String deviceId = "";
        
        // TextUtils.isEmpty is true for both null and "", so encode only ever receives a non-empty
        // ID. The getter is called twice, once to test and once to encode.
        if (!TextUtils.isEmpty(appInfo.getDeviceId())) {
            try {
                deviceId = CryptoUtil2.encode(appInfo.getDeviceId());
            } catch (Exception e) {
                // Any exception from encode is wrapped in a RuntimeException and rethrown after
                // the timing check, so nothing reaches IntentHelper when encoding fails.
                RuntimeException exception = new RuntimeException(e);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1712037131623L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        
        // Differs from the other device-info reports in its third field, which is the encoded
        // device ID instead of the process name.
        String reportData = DeviceInfoBuilder.getToken() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId;
        
        IntentHelper.handleResponse(context,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131623L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 自定义ID非空时优先使用
     * @param context 应用上下文
     */
    public static void reportWithCustomId(Context context) {
        long startTime = System.currentTimeMillis();
        AppInfoProvider appInfo = ServiceLocator.getService(AppInfoProvider.class);
        
        // 构建数据
        String oaid = appInfo.getOaid();
        String processName = appInfo.getProcessName();
        String customId = appInfo.getCustomId();
        
        // The full token/oaid/process string is always built first, even when the custom ID
        // replaces it below.
        String reportData = DeviceInfoBuilder.getToken() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        
        // 选择最终使用的ID
        if (!TextUtils.isEmpty(customId)) {
            // The replacement is whole, not appended. For example, customId "abc" sends opening
            // piece + "abc" + closing piece, and the token, oaid and process name are dropped.
            reportData = customId;
        }
        
        IntentHelper.handleResponse(context,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131623L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 另一ID非空时优先使用
     * @param context 应用上下文
     */
    public static void reportWithAltId(Context context) {
        long startTime = System.currentTimeMillis();
        AppInfoProvider appInfo = ServiceLocator.getService(AppInfoProvider.class);
        
        // 构建数据
        String oaid = appInfo.getOaid();
        String processName = appInfo.getProcessName();
        // Read alongside oaid and processName. Only a non-empty value changes the result.
        String androidId = appInfo.getAndroidId();
        
        String reportData = DeviceInfoBuilder.getToken() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        
        // 选择最终使用的ID
        if (!TextUtils.isEmpty(androidId)) {
            // As in reportWithCustomId, a non-empty Android ID replaces the whole payload. A null
            // or empty one keeps the token/oaid/process string.
            reportData = androidId;
        }
        
        IntentHelper.handleResponse(context,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131623L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
