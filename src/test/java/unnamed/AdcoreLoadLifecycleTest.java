/*
 * Checks that LifecycleBinding.attach feeds the lifecycle of a plain android.app.Activity to an
 * androidx LifecycleObserver, and that detach stops it. After attach, each test runs
 * executePendingTransactions on the activity's fragment manager, so whatever attach committed is
 * in place before the controller moves the activity through its states.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** An ad bound to a plain Activity follows that Activity's lifecycle (LifecycleBinding). */
@RunWith(RobolectricTestRunner.class)
public class AdcoreLoadLifecycleTest {

    /**
     * Records every event through ON_ANY; it extends AutoUnregisterLifeObserver, the observer type
     * the SDK binds.
     */
    static class Recorder extends AutoUnregisterLifeObserver {
        final List<Lifecycle.Event> events = new ArrayList<>();

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        public void onEvent(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
            events.add(event);
        }
    }

    @Test
    public void plainActivityLifecycleReachesTheObserverUntilDestroy() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        Recorder recorder = new Recorder();

        LifecycleBinding.attach(activity, recorder);
        activity.getFragmentManager().executePendingTransactions();
        // Drives the full sequence ending in destroy, so the last event the observer sees can be
        // checked.
        controller.start().resume().pause().stop().destroy();

        assertTrue(recorder.events.contains(Lifecycle.Event.ON_RESUME));
        // ON_DESTROY must come last: nothing may reach the observer after destroy.
        assertEquals(Lifecycle.Event.ON_DESTROY, recorder.events.get(recorder.events.size() - 1));
    }

    @Test
    public void detachStopsTheEvents() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        List<Lifecycle.Event> events = new ArrayList<>();
        LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                events.add(Lifecycle.Event.ON_RESUME);
            }
        };

        LifecycleBinding.LifecycleBinder binder = LifecycleBinding.attach(activity, observer);
        activity.getFragmentManager().executePendingTransactions();
        // detach takes the binder returned by attach together with the same observer; the resume
        // that follows must not reach it.
        LifecycleBinding.detach(binder, observer);
        controller.start().resume();

        assertTrue(events.isEmpty());
    }
}
