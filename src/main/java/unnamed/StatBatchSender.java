/*
 * Builds one JSON payload from a batch of Stat records and hands it to a JsonResponseListener.
 * sendStats skips a null or empty list. Otherwise it passes the list and this sender's creation
 * time to StatUtils.buildStatJson and forwards a non-null result to uploader.onResponse2. A null
 * result sends nothing.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatBatchSender {

    private final JsonResponseListener uploader;
    /**
     * elapsedRealtime counts from boot and does not change when the wall clock changes. Every
     * batch from this instance passes the same value.
     */
    private final long createdElapsedMillis = SystemClock.elapsedRealtime();

    public StatBatchSender(JsonResponseListener jsonResponseListener) {
        this.uploader = jsonResponseListener;
    }

    public void sendStats(List<Stat> list) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (list == null || list.isEmpty()) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1712037131470L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The list itself is not changed here, and nothing in this class records whether the
        // upload succeeded.
        JSONObject jSONObjectBuildStatJson = StatUtils.buildStatJson(list, this.createdElapsedMillis);
        if (jSONObjectBuildStatJson == null) {
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1712037131470L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.uploader.onResponse2(jSONObjectBuildStatJson);
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1712037131470L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
