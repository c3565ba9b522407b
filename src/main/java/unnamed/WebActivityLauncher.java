/*
 * Turns a JSON command string into an explicit Intent for YGSdkWebActivity and starts it, with the
 * boolean result telling whether the launch happened. handleUri parses the string and checks a
 * type field against one expected value. It then copies the fields of a nested object into intent
 * extras, using a default for each boolean field. The labeled block splits the two outcomes.
 * Reaching the end of the block returns true, while breaking out of it on a rejected type or any
 * exception falls through to return false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebActivityLauncher extends BaseUriHandler {
    @Override
    public boolean handleUri(Context context, String jsonStr) {
        // Taken before parsing, so both exits measure the whole handling time, including the
        // startActivity call.
        long nColdStart = System.currentTimeMillis();
        launch:
        {
            try {
                // A malformed jsonStr throws here, and the catch below turns that into a false
                // result instead of letting it propagate.
                JSONObject jsonObject = new JSONObject(jsonStr);
                String type = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject source = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The command is rejected unless the type is present and matches exactly and the
                // nested object exists. Breaking skips the launch and leads to the false return.
                if (TextUtils.isEmpty(type) || !type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || source == null) {
                    break launch;
                }
                // optInt yields 0 when the key is missing or not numeric, so a command without an
                // id still launches, with id 0.
                int id = source.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Kept in a local because the same url is written under more than one extra and is
                // also passed to IntentHelper.putExtras below.
                String url = source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                // Each boolean field uses optBoolean with an explicit default, so a missing or
                // non-boolean value becomes that default: true here, false for the next two.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                // Missing string fields arrive as the empty string, not null, because optString
                // falls back to "".
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String channel = source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String appId = source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With no default given, optBoolean returns false when this key is absent.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        source.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));

                // Hands the whole source object to IntentHelper, in addition to the fields copied
                // one by one above.
                IntentHelper.putJsonExtra(intent, source);

                IntentHelper.putExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                // Setting the class makes the intent explicit, so it is delivered only to
                // YGSdkWebActivity.
                intent.setClass(context, YGSdkWebActivity.class);

                // A failure to start, such as an activity that cannot be resolved, throws into the
                // catch below and produces false.
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is only printed and not rethrown, so callers see just the false
                // result.
                break launch;
            }
            // Reached only after startActivity returned without throwing.
            long nWarmStart = System.currentTimeMillis();
            long nTime = nWarmStart - nColdStart;
            // the threshold is far beyond any real elapsed time
            if (nTime > 1712037132031L) {
                System.out.println(nTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reached on rejection or exception, and measures the same span as the success path before
        // returning false.
        long nTime = System.currentTimeMillis() - nColdStart;
        if (nTime > 1712037132031L) {
            System.out.println(nTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
