/*
 * Drives the app's update flow against a local MockWebServer under Robolectric: a check reply in
 * JSON is parsed into UpdateInfo, a dialog offers the version, and accepting it downloads the APK
 * with progress, verifies it and starts an install intent. Each test records the check and
 * download callbacks as strings in events and compares the whole sequence. Network work runs off
 * the main thread, so waitFor polls while draining the main looper. setUp gives each test a fresh
 * server and empty FileProvider roots, and tearDown clears the system property and the callbacks
 * held by the UpdateConfig singleton.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The update flow from the running app: check, prompt, download with progress, verify, install. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUpdateTest {

    private MockWebServer server;
    /**
     * Callback labels in arrival order; tests compare its whole toString, so one extra or missing
     * callback fails the assertion.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Binds to loopback on a free port (0); every URL is built with server.url, so the port
        // never has to be known.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // the activity the update's dialogs show on (the tests of the start start MainActivity themselves)
        Robolectric.buildActivity(android.app.Activity.class).setup();
        // FileProvider keeps its roots per process; each test runs with its own app directories
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is needed; clearing it makes the next
        // FileProvider lookup read its roots again.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The property and the singleton's callbacks outlive the test; without clearing them, the
        // next test's start would check against a stopped server and the finished test's listeners
        // would still fire.
        System.clearProperty(DeviceInfoBuilder.SERVER_PROPERTY);
        UpdateConfig.getInstance().setCallback(null).setInstallListener(null);
    }

    /**
     * Reads the update-2.apk test resource fully, in 1 KB chunks, into a new okio Buffer on each
     * call; the dispatcher that serves one Buffer repeatedly sends clones because sending a Buffer
     * consumes it, and size() gives the expected progress total.
     */
    private static Buffer apk() throws Exception {
        InputStream in = DownloadUpdateTest.class.getResourceAsStream("/download/update-2.apk");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new Buffer().write(out.toByteArray());
    }

    /**
     * Queues one check reply whose updateUrl is /app.apk on the same server, so the download takes
     * the next queued response; versionCode decides whether the version counts as newer (the tests
     * use 1 for not newer and 2 for newer), and ignorable becomes the JSON ignore flag.
     */
    private void enqueueCheck(int versionCode, boolean ignorable) {
        server.enqueue(new MockResponse().setBody("{\"versionCode\":" + versionCode + ",\"versionName\":\"2.0\","
                + "\"updateUrl\":\"" + server.url("/app.apk") + "\",\"updateContent\":\"fixes\",\"ignore\":" + ignorable + "}"));
    }

    /**
     * A dialog-showing UpdateConfig aimed at /check that uses the recorded callbacks, wrapped by
     * AdLoadBuilder.of; tests call schedule() on it to start the check.
     */
    private AdLoadBuilder builder() {
        return AdLoadBuilder.of(record(UpdateConfig.showDialog()
                .setCheckUrl(server.url("/check").toString())
                .setUpdateParser(new UpdateInfoParser())));
    }

    /** Records the check's and the download's callbacks into events. */
    private UpdateConfig record(UpdateConfig config) {
        // The labels are the names the assertions expect rather than the method names: onFinish
        // records checkStart and onStart2 records noUpdate, so a check with no newer version logs
        // checkStart, noUpdate.
        return config.setCallback(new NetworkCallback() {
                    @Override public void onStart2() { events.add("noUpdate"); }
                    @Override public void onCancel() { events.add("cancel"); }
                    @Override public void onError(Throwable t) { events.add("checkError"); }
                    @Override public void onFinish() { events.add("checkStart"); }
                    @Override public void onResult(UpdateInfo updateInfo) { events.add("hasUpdate " + updateInfo.getVersionCode()); }
                    @Override public void onSuccess(UpdateInfo info) { events.add("ignored " + info.getVersionCode()); }
                })
                .setInstallListener(new DownloadCallback() {
                    @Override public void onStart() { events.add("downloadStart"); }
                    @Override public void onDownloaded(File file) { events.add("downloaded"); }
                    @Override public void onProgress(long progress, long total) {
                        // Only the final report, where progress equals total, is recorded, so the
                        // log holds a single entry however the body is chunked, e.g. progress N/N
                        // for an N-byte APK.
                        if (progress == total) events.add("progress " + progress + "/" + total);
                    }
                    // Only the simple class name is kept, so tests can match on the failure type,
                    // e.g. downloadError HttpException.
                    @Override public void onFailure(Throwable throwable) { events.add("downloadError " + throwable.getClass().getSimpleName()); }
                });
    }

    /**
     * Polls the condition for at most 15 seconds, draining the main looper between checks so
     * posted callbacks and dialogs run; it returns silently on timeout, so the assertions that
     * follow show what was missing. The last idle runs whatever the final check left queued.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog waitForDialog(final Dialog previous) throws Exception {
        // The latest dialog must differ from previous: passing the offer waits for a new dialog
        // such as the retry prompt, and passing null waits for the first one.
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The update dialogs shown so far that offer version 2.0. */
    private static List<AlertDialog> offers() {
        // Matches on the exact message text built from updateContent and versionName, so other
        // alerts, such as the policy dialog, are not counted.
        List<AlertDialog> offers = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && "fixes\n\n\n2.0".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                offers.add((AlertDialog) dialog);
            }
        }
        return offers;
    }

    /**
     * Serves the start's update check (its address ends in a time stamp) and the APK; starts the app with the
     * policy not yet agreed: the check waits for the agreement.
     */
    private void startAndAgree() throws Exception {
        // optedOut is private, so reflection sets it to false on the singleton before the activity
        // starts.
        Field passed = PrivacyPolicyManager.class.getDeclaredField("optedOut");
        passed.setAccessible(true);
        passed.set(PrivacyPolicyManager.getInstance(), false);
        final Buffer apk = apk();
        // A dispatcher instead of a queue, because starts can repeat and the paths differ:
        // /app.apk gets a fresh clone of the APK, an all-digit path (the time-stamped check) gets
        // version 2 with ignore true, and anything else gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/app.apk")) return new MockResponse().setBody(apk.clone());
                return request.getPath().matches("/\\d+") ? new MockResponse().setBody("{\"versionCode\":2,\"versionName\":\"2.0\","
                        + "\"updateUrl\":\"" + server.url("/app.apk") + "\",\"updateContent\":\"fixes\",\"ignore\":true}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        // Points the app's start-up check at this server through the system property, which
        // tearDown clears.
        System.setProperty(DeviceInfoBuilder.SERVER_PROPERTY, server.url("/").toString());
        // Records on the singleton config that the start-up check uses, since MainActivity does
        // not go through builder().
        record(UpdateConfig.getInstance());
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing may have happened yet: the check is held until the agreement.
        assertTrue(events.isEmpty());
        // The latest alert at this point is taken as the policy dialog, and its positive button
        // releases the held check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void startOffersNewerVersionOnceAgreedThenDownloadsVerifiesAndOpensInstall() throws Exception {
        startAndAgree();
        // Exactly one offer must appear; accepting it then leads, through download and
        // verification, to the started install activity the next wait looks for.
        waitFor(() -> offers().size() == 1);
        offers().get(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        long size = apk().size();
        // For an APK of N bytes, the log must read checkStart, hasUpdate 2, downloadStart,
        // progress N/N, downloaded, in that order.
        assertEquals("[checkStart, hasUpdate 2, downloadStart, progress " + size + "/" + size + ", downloaded]",
                events.toString());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent carries a content URI for the expected authority, not a file path,
        // and its file name ends in the offered versionName 2.0.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.syvetor.idiom", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("update_normal_2.0.apk"));
    }

    @Test
    public void startOffersNewerVersionAndNotAgainOnceIgnored() throws Exception {
        startAndAgree();
        waitFor(() -> offers().size() == 1);
        AlertDialog offer = offers().get(0);
        // The neutral button is the ignore choice for this offer, which was sent with ignore true;
        // it must close the dialog and record ignored 2.
        offer.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());

        // agreed before: the next start checks at once
        Robolectric.buildActivity(MainActivity.class).setup();
        // On the second start, version 2 is ignored: the check reports noUpdate and offers() still
        // finds only the first dialog.
        waitFor(() -> events.contains("noUpdate"));
        assertEquals("[checkStart, hasUpdate 2, ignored 2, checkStart, noUpdate]", events.toString());
        assertEquals(1, offers().size());
    }

    @Test
    public void everyIgnoredVersionStaysIgnored() throws Exception {
        // the list is stored as "[2, 3]"
        IgnoredVersions.addIgnoredVersion(2);
        IgnoredVersions.addIgnoredVersion(3);
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(3);
        // process returns false for any stored version; 3 is the last entry, so this checks that
        // the stored list is read past its first number.
        assertFalse(new VersionChecker().process(info));
    }

    @Test
    public void versionNotNewerThanInstalledIsNotOffered() throws Exception {
        // Version 1 is not newer than the installed app, so the check ends in noUpdate and no
        // dialog is shown.
        enqueueCheck(1, false);
        builder().schedule();
        waitFor(() -> events.contains("noUpdate"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void checkParameterReachesTheServerAsGiven() throws Exception {
        enqueueCheck(1, false);
        java.util.Map<String, String> params = new java.util.HashMap<>();
        // Spaces and the ampersand must be encoded in the query; the value read back on the server
        // must be unchanged, not split at the ampersand.
        params.put("channel", "new year & spring");
        AdLoadBuilder.of(record(UpdateConfig.showDialog()
                .setCheckEntity(new RequestBuilder2().setUrl(server.url("/check").toString()).setQueryParams(params))
                .setUpdateParser(new UpdateInfoParser()))).schedule();
        // Waits until an entry other than checkStart is last, so the log holds the check's whole
        // outcome, whatever it is.
        waitFor(() -> !events.isEmpty() && !events.get(events.size() - 1).equals("checkStart"));
        assertEquals("[checkStart, noUpdate]", events.toString());
        assertEquals("new year & spring", server.takeRequest().getRequestUrl().queryParameter("channel"));
    }

    @Test
    public void failedCheckReachesTheCallbackWithoutDialog() throws Exception {
        // A 500 on the check must reach onError as checkError, and no dialog may be shown.
        server.enqueue(new MockResponse().setResponseCode(500));
        builder().schedule();
        waitFor(() -> events.contains("checkError"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedDownloadOffersRetry() throws Exception {
        enqueueCheck(2, false);
        // The check offers version 2, and the download request that follows gets this 404.
        server.enqueue(new MockResponse().setResponseCode(404));
        builder().schedule();
        AlertDialog offer = waitForDialog(null);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> events.contains("downloadError HttpException"));
        AlertDialog retry = waitForDialog(offer);
        // The retry prompt must be a new dialog, shown after the offer, with the fixed prompt
        // text, and no download task may still be registered after the failure.
        assertEquals("\u662f\u5426\u91cd\u65b0\u4e0b\u8f7d\uff1f", shadowOf(retry).getMessage().toString());
        assertTrue(DownloadTask.getRunningTasks().isEmpty());
    }

    @Test
    public void apkWhoseVersionDoesNotMatchIsRejectedAndDeleted() throws Exception {
        // The check claims version 3 but serves the version-2 APK, so verification fails with
        // IllegalStateException before downloaded can be reported.
        enqueueCheck(3, false);
        server.enqueue(new MockResponse().setBody(apk()));
        builder().schedule();
        AlertDialog offer = waitForDialog(null);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> events.contains("downloadError IllegalStateException"));
        assertFalse(events.contains("downloaded"));
        // An info with versionName 2.0 locates the file the download saved; the rejected file must
        // be gone and no install may have started.
        UpdateInfo info = new UpdateInfo();
        info.setVersionName("2.0");
        assertFalse(new DefaultAdContainer().getFile(info).exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void apkAlreadyDownloadedIsInstalledWithoutFetching() throws Exception {
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(2);
        info.setVersionName("2.0");
        info.setUpdateUrl(server.url("/app.apk").toString());
        // Places the resource APK where getFile puts version 2.0 before the task starts, so the
        // task finds it and installs without any request.
        File file = new DefaultAdContainer().getFile(info);
        apk().copyTo(new java.io.FileOutputStream(file));

        TaskLauncher.getInstance().startAdTask(info, builder());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Zero requests and no downloadStart show that the fetch was skipped entirely.
        assertEquals(0, server.getRequestCount());
        assertFalse(events.contains("downloadStart"));
    }

    /** The web bridge's file download: a cache sub-directory, the archive check, progress to a callback. */
    private AdLoadBuilder fileDownload(String subDir) {
        // subDir picks the cache directory the file lands in; the notifier records start, the
        // final progress, done with the file name, and failures with the simple class name.
        AdLoadBuilder builder = AdLoadBuilder.create();
        builder.setAdContainer(new CacheFileProvider(subDir));
        builder.setCheckTask(new FileCheckTask());
        builder.setNotifier(new DelegatingCallbackProvider(new DownloadCallback() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onDownloaded(File file) { events.add("done " + file.getName()); }
            @Override public void onProgress(long current, long total) {
                if (current == total) events.add("progress " + current + "/" + total);
            }
            @Override public void onFailure(Throwable throwable) { events.add("failed " + throwable.getClass().getSimpleName()); }
        }));
        return builder;
    }

    @Test
    public void fileDownloadSavesIntoItsCacheDirWithProgress() throws Exception {
        server.enqueue(new MockResponse().setBody(apk()));
        UpdateInfo info = new UpdateInfo();
        info.setUpdateUrl(server.url("/game.apk").toString());
        // versionName becomes the saved file name here, as the later check of
        // cacheDirFor("games")/game shows.
        info.setVersionName("game");

        TaskLauncher.getInstance().startAdTask(info, fileDownload("games"));
        waitFor(() -> events.contains("done game"));

        long size = apk().size();
        assertEquals("[start, progress " + size + "/" + size + ", done game]", events.toString());
        File saved = new File(CacheFileProvider.cacheDirFor("games"), "game");
        // The saved length must equal the served body, and the only request must use the
        // updateUrl's path.
        assertEquals(size, saved.length());
        assertEquals("/game.apk", server.takeRequest().getPath());
    }

    @Test
    public void downloadedFileThatIsNoPackageIsRejected() throws Exception {
        // A body that is not a package must fail the archive check; the failure arrives as
        // FileNotFoundException and done broken must not be recorded.
        server.enqueue(new MockResponse().setBody("not a package"));
        UpdateInfo info = new UpdateInfo();
        info.setUpdateUrl(server.url("/broken.apk").toString());
        info.setVersionName("broken");

        TaskLauncher.getInstance().startAdTask(info, fileDownload("games"));
        waitFor(() -> events.contains("failed FileNotFoundException"));
        assertFalse(events.toString(), events.contains("done broken"));
    }
}
