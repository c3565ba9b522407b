/*
 * Subclass of AdProvider2 whose report override takes a context, a string and a JSON object but
 * uses none of them and sends nothing.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ClickEventTracker extends AdProvider2 {

    @Override
    public void report(Context context, String s, JSONObject jo) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
