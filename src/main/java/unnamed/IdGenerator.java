/*
 * Produces identifiers: a random nine-digit int, and a hashed string built from a device id, a
 * UUID and two clock readings.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {
    public static int randomId() {
        long tag = System.currentTimeMillis();
        // nextInt(899999999) yields 0 to 899999998, so the id falls in 100000000 to 999999998 and
        // always has nine digits.
        int id = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long cost = System.currentTimeMillis() - tag;
        // prints only when the call took longer than the fixed threshold
        if (cost > 1712037132333L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String uniqueId() {
        String androidId;
        long tag = System.currentTimeMillis();
        // If the lookup throws, an empty string is used instead. The UUID and both clock values
        // still vary the hash input.
        try {
            androidId = DeviceInfoUtils.getSecureSettingId(ServiceLocator.getService(AppInfoProvider.class).getApplication());
        } catch (Exception e) {
            androidId = "";
        }
        String res = StringHasher.hash(androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1712037132333L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
