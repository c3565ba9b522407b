/*
 * Robolectric tests that start MainActivity, take its main web fragment and drive that fragment's
 * WebView bridge the way page script would. Each test goes through callFromPage, which finds the
 * object registered as the _dsbridge JavaScript interface and reflectively calls its call method
 * with a method name and a JSON argument string. A test then checks either the returned JSON (code
 * 0 when handled, -1 for an unknown method) or the last script evaluated on the WebView.
 * Asynchronous answers are posted to the main looper, so tests idle it before reading that script.
 * The @Before method builds a new activity for every test, so no page state carries between tests.
 */
package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.syvetor.idiom.web.IdiomWebInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.main.MainActivity;
import org.robolectric.RuntimeEnvironment;
import unnamed.AssetResourceManager;
import unnamed.PrefsHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The main page: the web fragment in the started MainActivity, with the main page's JS interface. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private MainActivity activity;
    /**
     * Cast from getMainFragment, so a main fragment of another type fails every test at setup with
     * a ClassCastException.
     */
    private WebFragment page;

    @Before
    public void openMainPage() {
        // setup() drives the activity through create, start and resume, so the fragment and its
        // WebView exist before any test reads them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main page that the start opens (the main business's default page)
        page = (WebFragment) activity.getMainFragment();
    }

    @Test
    public void startShowsMainPageInWebViewWithItsJsInterface() {
        ShadowWebView web = shadowOf(page.getWebView());
        assertTrue(page.getJsInterface() instanceof IdiomWebInterface);
        assertNotNull(web.getJavascriptInterface("_dsbridge"));
    }

    /** With the root folder "" of the assets, a page resource is found by its URL path among the scanned files. */
    @Test
    public void scannedAssetIsOpenedByItsUrlPath() throws Exception {
        // The singleton is configured in one chain, and scanPath must run before open2 so the
        // lookup has a scanned file list to search.
        AssetResourceManager assets = AssetResourceManager.getInstance().init(RuntimeEnvironment.getApplication())
                .setRootDir("").setScanEnabled(true);
        AssetResourceManager.scanPath(assets, "");
        assertNotNull(assets.open2("https://idiom.example.com/images/android-logo-mask.png"));
    }

    @Test
    public void jsCallReachesHandlerAndAnswerReturnsToPage() throws Exception {
        // _dscbstub names the callback that gets the answer: the synchronous return only reports
        // code 0, while the value true arrives later through cb1.
        String ret = callFromPage("putValue", new JSONObject().put("data", new JSONObject().put("", "level"))
                .put("_dscbstub", "cb1"));
        assertEquals(0, new JSONObject(ret).getInt("code"));
        // The callback is posted to the main looper, so getLastEvaluatedJavascript holds it only
        // after idling; the script also deletes window.cb1, so each stub is answered once.
        ShadowLooper.idleMainLooper();
        assertEquals("cb1({\"code\":0,\"data\":true});delete window.cb1;",
                shadowOf(page.getWebView()).getLastEvaluatedJavascript());
    }

    @Test
    public void syncJsCallReturnsItsValue() throws Exception {
        // With no _dscbstub the call is synchronous, and the handler's value comes back in the
        // return string's data field.
        String ret = callFromPage("getValue", new JSONObject().put("data", new JSONObject().put("", "seven")));
        JSONObject answer = new JSONObject(ret);
        assertEquals(0, answer.getInt("code"));
        assertEquals("seven", answer.getString("data"));
    }

    @Test
    public void storedValueFallsBackToPreferencesWhenKvStoreHasNone() throws Exception {
        // commit2 writes the preference before the page asks, so getValue can read 120 from these
        // preferences.
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("coins", "120");
        prefs.commit2();
        String ret = callFromPage("getValue", new JSONObject().put("data", new JSONObject().put("", "coins")));
        assertEquals("120", new JSONObject(ret).getString("data"));
    }

    @Test
    public void unknownJsMethodAnswersError() throws Exception {
        String ret = callFromPage("noSuchMethod", new JSONObject().put("data", "x"));
        // An unregistered method name is answered with code -1 in the return string, not with an
        // exception.
        assertEquals(-1, new JSONObject(ret).getInt("code"));
    }

    @Test
    public void closeFromPageFinishesHost() throws Exception {
        // close needs no arguments or callback; the host activity is finishing as soon as the call
        // returns.
        callFromPage("close", new JSONObject());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jsNavigateToUnknownRouteTracksLostRoute() throws Exception {
        // The count is taken before the call, so events tracked during start don't affect the
        // check; the unknown route must add exactly one event once the looper runs.
        int before = SensorsDataAPI.sharedInstance().getTrackedEvents().size();
        callFromPage("navigate", new JSONObject().put("data", "idiom://app/no/such/page"));
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, SensorsDataAPI.sharedInstance().getTrackedEvents().size());
    }

    @Test
    public void pageFeedAdLoadsOnThePagesFeedLayerAndAnswersItsResult() throws Exception {
        // the id key is hidden (""), so the page's one value is the ad position; no position config is served here
        JSONObject ad = new JSONObject().put("", "feed_pos_1");
        callFromPage("loadFeedAd", new JSONObject().put("data", ad).put("_dscbstub", "feed1"));
        // The feed ad answer passes through the ad load chain off the main thread, so the loop
        // idles the looper every 20 ms until the script starts with feed1( or 15 seconds pass.
        long end = System.currentTimeMillis() + 15000;
        while (!String.valueOf(shadowOf(page.getWebView()).getLastEvaluatedJavascript()).startsWith("feed1(")
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // result code 2: the load failed through the chain; an id the page never loaded is refused
        assertEquals("feed1({\"code\":0,\"data\":\"{\\\"\\\":2}\"});",
                shadowOf(page.getWebView()).getLastEvaluatedJavascript());
        // resumeFeedAd answers synchronously, with the string false for an id that no load
        // registered.
        assertEquals("false", new JSONObject(callFromPage("resumeFeedAd",
                new JSONObject().put("data", new JSONObject().put("", "never_loaded")))).getString("data"));
    }

    /** What the page's bridge script does: window._dsbridge.call(method, args). */
    private String callFromPage(String method, JSONObject args) throws Exception {
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("_dsbridge");
        // Looked up by name with two String parameters; setAccessible lets invoke succeed even
        // when the bridge class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args.toString());
    }
}
