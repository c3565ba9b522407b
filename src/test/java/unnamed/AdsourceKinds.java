/*
 * Helpers shared by the network tests. A local AdServerHelper serves a position, a MainActivity
 * builds the page's ad component through ComponentManager's ad provider, and loadPosition drives
 * load, then show, while waitFor idles the main looper. loadThroughPositions repeats this for each
 * kind and clicks what was shown, finding the container through lastAd, which loadPosition sets,
 * so calls must run one at a time. Loader-level tests instead use item for a config entry and
 * recorder for an AdCallback2 that turns each callback into a word.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The networks' ad kinds from the start: the app starts (the networks register), the ad server serves a position a
 * network's kind, and the page's ad component loads, shows and clicks it; with the event recorder and config item the
 * loader-level tests use.
 */
final class AdsourceKinds {

    private AdsourceKinds() {
    }

    /**
     * A position's ad from the start: the ad server (127.0.0.1) serves the position one source, network
     * {@code source} (its AdSourceManager key) with ad kind {@code kind}; the page's ad component (ComponentManager's
     * ad provider) loads it and, once loaded, shows it. Answers the events the page's listener heard.
     */
    static List<String> loadThroughPosition(String source, int kind) throws Exception {
        // Try-with-resources closes the server once the events are back, so each kind gets a fresh
        // server.
        try (AdServerHelper server = AdServerHelper.start()) {
            // The position and code id come from the kind: kind 6 gives pos_6 with code id 1006.
            return loadPosition(server.servePosition("pos_" + kind, source, kind, "100" + kind), "pos_" + kind);
        }
    }

    /**
     * As {@link #loadThroughPosition}, for each of {@code kinds} in turn, and what the position shows is clicked (the
     * first view that takes a click in the container's ad, else in the view the ad put on the page). Answers kind ->
     * events the page's listener heard.
     */
    static Map<Integer, List<String>> loadThroughPositions(String source, int... kinds) throws Exception {
        Map<Integer, List<String>> heard = new LinkedHashMap<>();
        for (int kind : kinds) {
            List<String> events = loadThroughPosition(source, kind);
            // lastAd is the component that loadPosition made for this kind.
            ViewGroup container = lastAd.getParams().getContainer();
            ViewGroup content = (ViewGroup) container.getParent();
            // If the ad drew into its container the search starts there; otherwise it starts at
            // the content's last child, the view added over the page last.
            firstClickable(container.getChildCount() > 0 ? container : content.getChildAt(content.getChildCount() - 1)).performClick();
            // events is the same list loadPosition returned, so click events land in it before it
            // is stored in the map.
            shadowOf(Looper.getMainLooper()).idle();
            heard.put(kind, events);
        }
        return heard;
    }

    /**
     * Depth-first: answers the view itself when it has a click listener or no children to search,
     * otherwise the first descendant with one, and failing that the view it started from.
     */
    private static android.view.View firstClickable(android.view.View view) {
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.view.View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found.hasOnClickListeners()) {
                return found;
            }
        }
        return view;
    }

    /** As above, the position {@code positionId} as {@code server} serves it. */
    static List<String> loadPosition(AdServerHelper server, String positionId) throws Exception {
        return loadPosition(server, positionId, true);
    }

    /** As above; {@code show} false only loads. */
    static List<String> loadPosition(AdServerHelper server, String positionId, boolean show) throws Exception {
        // A thread-safe list, so appends from any thread are seen by the waitFor checks.
        List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The network app id is stored as "app-" plus the position id, e.g. app-bid_6, before the
        // activity is built.
        server.storeNetworkAppId("app-" + positionId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Kept in lastAd so that loadThroughPositions can click it.
        AdComponent ad = lastAd = component(activity, positionId, events);
        ad.load();
        // Waits for the first event, whichever it is.
        waitFor(() -> !events.isEmpty());
        // Shows only after a successful load; an error is returned as it came.
        if (show && events.contains("loaded")) {
            ad.show(activity);
            // Waits for one event after "loaded", then runs 500 ms of looper time so later events
            // such as a reward can arrive.
            waitFor(() -> events.size() > 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return events;
    }

    /**
     * The page's ad component for {@code positionId} as ComponentManager's ad provider makes it, shown in a container on
     * the activity's content; its listener records what the page hears in {@code events}.
     */
    static AdComponent component(Activity activity, String positionId, List<String> events) {
        AdComponentParams params = new AdComponentParams();
        params.setActivity(activity);
        params.setAdId(positionId);
        FrameLayout container = new FrameLayout(activity);
        // The container goes on the activity's content, so its parent is the content view that
        // loadThroughPositions falls back to.
        activity.<ViewGroup>findViewById(android.R.id.content).addView(container);
        params.setContainer(container);
        return com.syvetor.basis.componentprovider.ComponentManager.getInstance().getAdProvider()
                .createAd(params, new AdComponentListener() {
                    @Override public void onAdLoaded() { events.add("loaded"); }
                    @Override public void onError(String message) { events.add("error"); }
                    @Override public void onAdShowed() { events.add("shown"); }
                    @Override public void onAdClicked() { events.add("clicked"); }
                    @Override public void onAdClosed() { events.add("closed"); }
                    @Override public void onAdRewarded() { events.add("rewarded"); }
                });
    }

    /** The page's ad component that {@link #loadPosition} made last. */
    static AdComponent lastAd;

    /** The ad that the position of {@code ad} holds (its first loader), as its AdController answers it. */
    static AdLoader activeLoader(AdComponent ad) throws ReflectiveOperationException {
        // The controller field is private, so it is read by reflection.
        java.lang.reflect.Field controller = ad.getClass().getDeclaredField("controller");
        controller.setAccessible(true);
        return ((AdController) controller.get(ad)).getAdLoader();
    }

    /** Lets the main looper run until {@code condition} holds, 15 s at most. */
    /**
     * A first page loads {@code positionId} (its ad is cached); then {@code between} runs, and a second page loads the
     * position and shows what it gets. Returns the second page's ad.
     */
    static AdComponent showOnASecondPage(Activity activity, String positionId, List<String> events, Runnable between)
            throws InterruptedException {
        // The same events list serves both pages, so the counts below include the first page's
        // event.
        component(activity, positionId, events).load();
        waitFor(() -> !events.isEmpty());
        between.run();
        AdComponent second = component(activity, positionId, events);
        second.load();
        // Two events in all: one load answer from each page.
        waitFor(() -> events.size() > 1);
        second.show(activity);
        // More than three: the two load answers plus at least two from showing.
        waitFor(() -> events.size() > 3);
        return second;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Deadline 15000 ms from now; on timeout it returns without failing, and the caller's
        // asserts decide.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps 20 ms between idles so work on other threads can move on.
            Thread.sleep(20);
        }
    }

    /**
     * A config entry for one kind whose code id is "100" plus the kind (kind 6 gives 1006),
     * matching the ids the ad server serves.
     */
    static PositionConfigBean.PositionConfigItem item(int kind) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(kind);
        item.setAdId("100" + kind);
        return item;
    }

    /**
     * Each callback appends one fixed word to events, in the order the loader calls them.
     */
    static AdCallback2 recorder(List<String> events) {
        return new AdCallback2() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdFailed(String message) { events.add("failed"); }
            @Override public void onAdImpression() { events.add("impression"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdReward() { events.add("reward"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdExpired() { events.add("rewarded"); }
            @Override public void onSkippedVideo() { events.add("skipped"); }
            @Override public void onAdRendered() { events.add("played"); }
        };
    }
}
