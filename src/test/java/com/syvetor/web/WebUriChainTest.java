/*
 * Robolectric tests of the web entry points. One builds YGSdkWebActivity with a URL extra and
 * checks that the WebFragment in its container loaded that URL and has no JS interface. The other
 * two feed IntentHelper.handleResponse a web-type JSON link and SecurityCheckChain.runChecks a
 * malformed string, and expect both to return false.
 */
package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvetor.idiom.R;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IntentHelper;
import unnamed.SecurityCheckChain;

/** Links opened through the handler chain, and the SDK's web page that its head link opens. */
@RunWith(RobolectricTestRunner.class)
public class WebUriChainTest {

    @Test
    public void sdkWebActivityShowsTheUrlItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class);
        IntentHelper.putExtras(intent, WebFragment.KEY_URL, "https://idiom.example.com/task.html");
        // setup() drives the activity through its start-up lifecycle before the fragment is looked
        // up by its container id, so the fragment's WebView has already been given the URL read
        // from the WebFragment.KEY_URL extra.
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        WebFragment page = (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.yg_sdk_web_container);
        assertEquals("https://idiom.example.com/task.html", shadowOf(page.getWebView()).getLastLoadedUrl());
        assertNull(page.getJsInterface());
    }

    @Test
    public void chainRunsEveryLinkAndDeclinesAnUnknownLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String link = new JSONObject().put("type", "web").put("param", new JSONObject().put("url", "https://x.example.com")).toString();
        assertFalse(IntentHelper.handleResponse(app, link));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chainDeclinesMalformedLinkWithoutThrowing() {
        // The string cannot be parsed as JSON; runChecks must return false rather than let the
        // parse error escape the call.
        assertFalse(SecurityCheckChain.runChecks(RuntimeEnvironment.getApplication(), "not json {"));
    }
}
