/*
 * Checks `TipScheduler`'s timing on Robolectric's paused main looper. `showTip` leads to
 * `PermissionTipActivity` starting after a delay between 400 and 600 ms. `cancelTip` either stops
 * that pending start or finishes the tip once it is open. Started activities are read from the
 * application shadow's queue, which is why `setUp` empties it first and `nextTip` skips anything
 * that is not the tip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talratra.guang.R;
import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTipSchedulerTest {

    @Before
    public void drainStartedActivities() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the scheduler opens counts
        }
    }

    /**
     * Consumes started-activity intents until one names `PermissionTipActivity`, discarding
     * unrelated starts on the way. Returns null when the queue runs dry.
     */
    private static Intent nextTip() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (PermissionTipActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void tipOpensHalfASecondAfterTheRequestAndClosesWhenItIsAnswered() {
        TipScheduler scheduler = new TipScheduler();
        scheduler.showTip("storage is needed to save your progress");
        // 400 ms falls short of the delay; the next 200 ms (600 ms in all) passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(nextTip());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent intent = nextTip();
        assertNotNull(intent);

        // The activity is built from the scheduler's own intent, and its text view then shows the
        // requested message.
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, intent).setup().get();
        assertEquals("storage is needed to save your progress",
                ((TextView) tip.findViewById(R.id.tv_permission_tip)).getText().toString());
        assertFalse(tip.isFinishing());
        scheduler.cancelTip();
        // Nothing is idled between `cancelTip` and this check, so the finish request is made
        // during the call itself.
        assertTrue(tip.isFinishing());
    }

    @Test
    public void answerBeforeHalfASecondOpensNoTip() {
        TipScheduler scheduler = new TipScheduler();
        scheduler.showTip("first");
        // Cancelling at once means a full second of looper time starts nothing.
        scheduler.cancelTip();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(nextTip());
    }
}
