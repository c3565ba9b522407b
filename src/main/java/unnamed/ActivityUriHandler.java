/*
 * Parses the incoming string as a JSON object and checks one field against an expected value. On a
 * match it launches the configured splash activity in a new task and reports the URI as handled. A
 * parse or launch exception reports it as not handled. The elapsed time is printed whenever it
 * exceeds the stored threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class ActivityUriHandler extends BaseUriHandler {
    private static final long onHandleUriCostTime = 1712037132031L;

    @Override
    public boolean handleUri(Context context, String host) {
        long curTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(host);
            String target = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(target) && target.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (SdkBootstrap.getConfig() != null && SdkBootstrap.getConfig().getSplashActivity() != null){
                    Intent intent = new Intent(context, SdkBootstrap.getConfig().getSplashActivity());
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // A matching field counts as handled even when no config or splash activity
                // exists.
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            long costTime = System.currentTimeMillis() - curTime;
            if(costTime > onHandleUriCostTime) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
