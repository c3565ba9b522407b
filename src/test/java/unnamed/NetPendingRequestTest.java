/*
 * Watches PendingRequestManager's private pendingKeys list through reflection as a request enters
 * and leaves it. It then checks the MMKV flag to confirm the failed request was not stored as
 * done.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PendingRequestManager sends each AdRequest through ApiClient once: a request in flight is not sent again, and
 * one that fails (the server address the code builds is hidden, so the send fails) is forgotten, not remembered
 * as done, so it may be sent later.
 */
@RunWith(RobolectricTestRunner.class)
public class NetPendingRequestTest {

    @SuppressWarnings("unchecked")
    private static List<String> pending() throws Exception {
        // field.get returns the manager's own list object, not a snapshot, so each call to
        // pending() sees its current contents.
        Field field = PendingRequestManager.class.getDeclaredField("pendingKeys");
        field.setAccessible(true);
        return (List<String>) field.get(PendingRequestManager.getInstance());
    }

    @Test
    public void failedRequestIsForgottenAndNotRememberedAsSent() throws Exception {
        AdRequest request = new AdRequest();
        request.placementId = "p1";
        request.adType = 3;
        request.sourceId = "s1";

        // The queue answers on its serial executor: hold it so the failure cannot arrive before the check.
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time, so every task queued after this blocker
        // waits until countDown() is called.
        RequestQueueManager.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        PendingRequestManager.getInstance().startRequest(request);
        PendingRequestManager.getInstance().startRequest(request);
        // Two startRequest calls with the same request leave one key, because the second call is
        // dropped while the first is still in flight.
        assertEquals(1, pending().size());
        // Releasing the latch lets the failed request's answer run, which should empty the list.
        hold.countDown();

        long end = System.currentTimeMillis() + 15000;
        while (!pending().isEmpty() && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(pending().isEmpty());
        // The key "3s1" is adType 3 followed by sourceId "s1". False means the failed request was
        // not stored as sent.
        assertFalse(MmkvProvider.getInstance().getMmkv(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .decodeBool("3s1"));
    }
}
