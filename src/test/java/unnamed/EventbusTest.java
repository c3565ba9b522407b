/*
 * These tests check the EventBus the app builds with BusBuilder: installing the default instance,
 * the thread each mode delivers on, priority order, sticky delivery, wrapping of events nobody
 * subscribes to, the subscriber-exception policy and lookup through a subscriber index. Receiver
 * records a label for each handler call along with the calling thread, and its latch lets a test
 * wait for handlers that run on other threads. resetDefault runs before and after every test, so
 * each test starts without a default bus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventbusTest {

    public static class Receiver {
        /**
         * Synchronized because background and async handlers add to it from other threads.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        /**
         * Volatile so the test thread sees the handler's write after the latch releases.
         */
        volatile Thread thread;
        /**
         * Count 1: the first background or async call releases the waiting test.
         */
        final CountDownLatch latch = new CountDownLatch(1);

        /**
         * Sticky, so registering delivers the latest sticky SettingsEventHandler at once.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void onSettings(SettingsEventHandler event) {
            thread = Thread.currentThread();
            calls.add("settings");
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onToast(ToastEventHandler event) {
            thread = Thread.currentThread();
            calls.add("background");
            latch.countDown();
        }

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onAd(AdEventHandler event) {
            thread = Thread.currentThread();
            calls.add("async");
            latch.countDown();
        }

        /**
         * Priority 5 runs before priority 1, which gives ["high", "low"].
         */
        @Subscribe(priority = 1)
        public void onStatusLow(StatusEvent event) {
            calls.add("low");
        }

        @Subscribe(priority = 5)
        public void onStatusHigh(StatusEvent event) {
            calls.add("high");
        }

        /**
         * Receives events that had no subscriber; second holds the original event, which gives
         * "none:PermissionEventHandler".
         */
        @Subscribe
        public void onNoSubscriber(Pair2 event) {
            calls.add("none:" + event.second.getClass().getSimpleName());
        }
    }

    public static class Failing {
        @Subscribe
        public void onSettings(SettingsEventHandler event) {
            throw new IllegalStateException("boom");
        }
    }

    public static class Indexed {
        volatile Thread thread;
        final CountDownLatch latch = new CountDownLatch(1);

        public void handle(NetworkEventHandler event) {
            thread = Thread.currentThread();
            latch.countDown();
        }
    }

    @Before
    @After
    public void resetDefault() {
        // The default is static; left set, the next installDefaultEventBus would throw.
        EventBus.defaultInstance = null;
    }

    /** The bus as the start builds it (both indexes, the default): a posted event reaches its subscriber. */
    @Test
    public void startBusDeliversToRegisteredSubscriberOnMainThread() {
        EventBus bus = new BusBuilder().addListener(new SubscriberIndex()).addListener(new EventSubscriberIndex())
                .installDefaultEventBus();
        // installDefaultEventBus makes this bus the one getInstance returns.
        assertSame(bus, EventBus.getInstance());
        Receiver receiver = new Receiver();
        bus.register(receiver);
        EventBus.getInstance().post(new SettingsEventHandler());
        // The test runs on the main looper thread, so a MAIN subscriber is called before post
        // returns.
        assertEquals(Collections.singletonList("settings"), receiver.calls);
        assertSame(Looper.getMainLooper().getThread(), receiver.thread);
    }

    @Test
    public void installingTheDefaultTwiceFails() {
        new BusBuilder().installDefaultEventBus();
        try {
            new BusBuilder().installDefaultEventBus();
            fail();
        } catch (EventBusException expected) {
        }
    }

    @Test
    public void mainEventPostedFromOtherThreadArrivesOnMainLooper() throws Exception {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        // Posted from another thread, the MAIN delivery is queued on the main looper and waits for
        // idle().
        Thread poster = new Thread(() -> EventBus.getDefault().post(new SettingsEventHandler()));
        poster.start();
        poster.join();
        assertTrue(receiver.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // the start's global ad config request (failing here, no server) posts its event on the main looper too
        receiver.calls.remove("none:AdDataHolder");
        assertEquals(Collections.singletonList("settings"), receiver.calls);
        assertSame(Looper.getMainLooper().getThread(), receiver.thread);
    }

    @Test
    public void backgroundEventLeavesTheMainThread() throws Exception {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        EventBus.getDefault().post(new ToastEventHandler());
        // Waits up to 5 seconds; a false result fails the test.
        assertTrue(receiver.latch.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), receiver.thread);
    }

    @Test
    public void asyncEventRunsOnTheExecutor() throws Exception {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        EventBus.getDefault().post(new AdEventHandler());
        assertTrue(receiver.latch.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), receiver.thread);
    }

    @Test
    public void higherPriorityIsCalledFirst() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        EventBus.getDefault().post(new StatusEvent(true));
        // Both handlers take StatusEvent, so the list shows the order priority imposes.
        assertEquals(java.util.Arrays.asList("high", "low"), receiver.calls);
    }

    @Test
    public void stickyEventReachesALaterSubscriber() {
        // Posted before anyone registers; register then delivers it.
        EventBus.getDefault().postSticky(new SettingsEventHandler());
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        assertTrue(receiver.calls.contains("settings"));
    }

    @Test
    public void eventWithoutSubscriberIsReportedAsNoSubscriberEvent() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        // Receiver has no handler for PermissionEventHandler, so the bus posts a Pair2 wrapping it
        // instead.
        EventBus.getDefault().post(new PermissionEventHandler());
        assertEquals(Collections.singletonList("none:PermissionEventHandler"), receiver.calls);
    }

    @Test
    public void unregisteredSubscriberGetsNothing() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        EventBus.getDefault().unregister(receiver);
        EventBus.getDefault().post(new SettingsEventHandler());
        assertTrue(receiver.calls.isEmpty());
    }

    @Test(expected = EventBusException.class)
    public void registeringTwiceFails() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        // The second registration of the same object throws.
        EventBus.getDefault().register(receiver);
    }

    @Test
    public void subscriberExceptionIsThrownUnlessSwitchedOff() {
        // A default-built bus rethrows a handler's exception wrapped in EventBusException.
        EventBus bus = new BusBuilder().build();
        bus.register(new Failing());
        try {
            bus.post(new SettingsEventHandler());
            fail();
        } catch (EventBusException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
        // With throwing off and logging on, post returns normally; the test passes as long as
        // nothing is thrown.
        EventBus quiet = new BusBuilder().setThrowSubscriberException(false).setLogSubscriberExceptions(true).build();
        quiet.register(new Failing());
        quiet.post(new SettingsEventHandler());
    }

    /** With the index in use, a subscriber's method and thread mode come from its index entry. */
    @Test
    public void indexGivesMethodAndThreadMode() throws Exception {
        // Answers only for Indexed and null for any other class; the entry maps "handle" to
        // NetworkEventHandler with BACKGROUND.
        EventBus bus = new BusBuilder().setIgnoreGeneratedIndex(false).addListener(clazz -> clazz == Indexed.class
                ? new DescriptorList(Indexed.class, true, new EventSubscriberInfo[]{
                new EventSubscriberInfo("handle", NetworkEventHandler.class, ThreadMode.BACKGROUND)})
                : null).build();
        Indexed indexed = new Indexed();
        bus.register(indexed);
        bus.post(new NetworkEventHandler());
        assertTrue(indexed.latch.await(5, TimeUnit.SECONDS));
        // BACKGROUND posted from the main thread runs on another thread, so the mode came from the
        // entry.
        assertNotSame(Thread.currentThread(), indexed.thread);
    }

    /** An index entry naming a method the class lacks (as the hidden names do) fails the registration. */
    @Test(expected = EventBusException.class)
    public void indexNamingAMissingMethodFails() {
        // The lambda returns the same entry for every class; Indexed declares only handle, so the
        // entry matches none of its methods.
        EventBus bus = new BusBuilder().setIgnoreGeneratedIndex(false).addListener(clazz -> new DescriptorList(clazz, true,
                new EventSubscriberInfo[]{new EventSubscriberInfo("", NetworkEventHandler.class, ThreadMode.MAIN)})).build();
        bus.register(new Indexed());
    }
}
