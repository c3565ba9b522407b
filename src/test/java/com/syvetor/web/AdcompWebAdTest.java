/*
 * Drives the main page's JS ad calls (loadAd, showAd, dismissAd) through the WebView's "_dsbridge"
 * interface, the way the page's bridge script would. The asynchronous results come back as scripts
 * evaluated on the WebView, so each step polls the last evaluated script while idling the main
 * looper. AdServerHelper serves the position configs a test needs and is closed when the test
 * ends; without it no position config is served and loading fails.
 */
package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import unnamed.AdSdkAdapter;
import unnamed.AdServerHelper;
import unnamed.KsAdSdkInitializer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/** The main page's JS ad API: a page loads an ad component by its id, shows it and dismisses it (AdLoaderManager). */
@RunWith(RobolectricTestRunner.class)
public class AdcompWebAdTest {

    /**
     * Set anew before every test from the freshly started MainActivity.
     */
    private WebFragment page;

    @Before
    public void openMainPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main page that the start opens (the main business's default page)
        page = (WebFragment) activity.getMainFragment();
    }

    /**
     * Polls for up to 15 seconds, idling the main looper between checks so that posted callbacks,
     * such as evaluated answers, can run. On timeout it returns without failing, leaving the
     * assertion after it to report the wrong script.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs work posted in the same turn as the matching answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the most recent script is kept, so an earlier answer to the same stub, such as code 4
     * before code 7, is overwritten and never seen by the assertions.
     */
    private String lastScript() {
        return shadowOf(page.getWebView()).getLastEvaluatedJavascript();
    }

    /** What the page's bridge script does: window._dsbridge.call(method, args). */
    private String callFromPage(String method, JSONObject args) throws Exception {
        // Reflection calls the interface's public call(String, String); setAccessible lets invoke
        // succeed even when the interface's class is not public.
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args.toString());
    }

    /** The page's answer under its callback {@code stub}: the ad's result code (the id and code keys are hidden). */
    private static String answer(String stub, int code) {
        // For stub "ad2" and code 1 this gives ad2({"code":0,"data":"{\"\":1}"}); the data is a
        // JSON string, and there is no trailing delete of the stub, since one stub receives
        // several results.
        return stub + "({\"code\":0,\"data\":\"{\\\"\\\":" + code + "}\"});";
    }

    @Test
    public void pageLoadsAServedPositionsAdShowsItHearsItsRewardAndItClosedThenDismissesIt() throws Exception {
        // try-with-resources closes the served configs when the test ends, passes or fails.
        try (AdServerHelper server = AdServerHelper.start()) {
            // CSJ (its AdSourceManager key) as the position's one waterfall source, reward video
            server.servePosition("web_pos_2", AdSdkAdapter.class.getName(), 6, "csj-reward-web").storeNetworkAppId("csj-app");
            JSONObject ad = new JSONObject().put("", "web_pos_2");
            // _dscbstub names the callback that the page's answers are evaluated under.
            callFromPage("loadAd", new JSONObject().put("data", ad).put("_dscbstub", "ad2"));
            waitFor(() -> answer("ad2", 1).equals(lastScript()));
            // result code 1: loaded
            assertEquals(answer("ad2", 1), lastScript());

            callFromPage("showAd", new JSONObject().put("data", ad));
            waitFor(() -> answer("ad2", 7).equals(lastScript()));
            // result code 4: shown (the network's ad over the page's activity); then its video ends and the network
            // grants the reward: result code 7
            assertEquals(answer("ad2", 7), lastScript());

            // the user closes it with its close word (on the top activity, where the page's ads show): result code 6;
            // then the page dismisses it
            ActivityUtils.getTopActivity().getWindow().getDecorView().findViewWithTag("csj_close_button").performClick();
            waitFor(() -> answer("ad2", 6).equals(lastScript()));
            assertEquals(answer("ad2", 6), lastScript());
            assertEquals(new JSONObject().put("code", 0).put("data", true).toString(),
                    callFromPage("dismissAd", new JSONObject().put("data", ad)));
        }
    }

    /**
     * A position whose one source can't be loaded (a network the app does not have; a Kuaishou ad kind, 6, that its
     * source has no loader for) answers the page the error code (2), and the app goes on.
     */
    @Test
    public void pagePositionsWhoseSourceCantBeLoadedAnswerTheErrorAndTheAppGoesOn() throws Exception {
        try (AdServerHelper server = AdServerHelper.start()) {
            // Both positions are served at once, each with one source that can't be loaded.
            server.servePosition("web_pos_none", "com.example.NoSuchNetwork", 6, "none-6")
                    .servePosition("web_pos_ks6", KsAdSdkInitializer.class.getName(), 6, "1006").storeNetworkAppId("ks-app");
            for (String position : new String[] {"web_pos_none", "web_pos_ks6"}) {
                // The callback stub is the position's own name, so each wait can match its own
                // answer by the prefix position + "(".
                callFromPage("loadAd", new JSONObject().put("data", new JSONObject().put("", position)).put("_dscbstub", position));
                waitFor(() -> lastScript() != null && lastScript().startsWith(position + "("));
                assertEquals(answer(position, 2), lastScript());
            }
        }
    }

    @Test
    public void pageLoadsAdThroughTheChainAndHearsTheFailureThenDismissesIt() throws Exception {
        // the id key is hidden (""), so the page's one value is the ad position; no position config is served here
        JSONObject ad = new JSONObject().put("", "web_pos_1");
        callFromPage("loadAd", new JSONObject().put("data", ad).put("_dscbstub", "ad1"));

        // Nothing is served here, so the load goes through the chain without a config and ends in
        // the error code.
        waitFor(() -> lastScript() != null && lastScript().startsWith("ad1("));
        // result code 2: the load failed (AdWrapper -> AdController -> the load chain reported the error)
        assertEquals("ad1({\"code\":0,\"data\":\"{\\\"\\\":2}\"});", lastScript());

        // the component stays under its id: the page can dismiss it; an id it never loaded is refused
        assertEquals(new JSONObject().put("code", 0).put("data", true).toString(),
                callFromPage("dismissAd", new JSONObject().put("data", ad)));
        // dismissAd answers false for an id that was never loaded.
        assertEquals(new JSONObject().put("code", 0).put("data", false).toString(),
                callFromPage("dismissAd", new JSONObject().put("data", new JSONObject().put("", "never_loaded"))));
    }
}
