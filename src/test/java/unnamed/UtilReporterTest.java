/*
 * Groups several independent checks. One confirms that the service locator holds an AppLauncher,
 * and another covers ConfigManager's stored code and per-process session id. The others cover the
 * device-id encoding round trip, the load-more footer's views in the fail state and the order in
 * which HistoryStore persists items.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The app launcher's device report, the local config's code and session id, and the load-more footer. */
@RunWith(RobolectricTestRunner.class)
public class UtilReporterTest {

    @Test
    public void appLauncherIsRegisteredAtStart() {
        // its device report (AppReporter) needs the AppInfoProvider, which is not registered yet (SdkBridgeImpl)
        assertTrue(ServiceLocator.getService(ContextLifecycleCallback.class) instanceof AppLauncher);
    }

    @Test
    public void codeIsTheStoredIntAndSessionIdStaysForTheProcess() {
        ConfigManager config = ConfigManager.getInstance();
        // getCode returns 0 before anything is saved, then the value passed to saveStoredInt.
        assertEquals(0, config.getCode());
        config.saveStoredInt(7);
        assertEquals(7, config.getCode());
        String session = config.getSessionId();
        assertNotNull(session);
        assertTrue(session.length() > 0);
        // assertSame requires the same String instance on the second call, so the id is made once
        // and then reused.
        assertSame(session, config.getSessionId());
    }

    @Test
    public void deviceIdIsEncryptedToBase64ThatDecryptsBack() throws Exception {
        // encode's output is Base64 without line breaks. Decoding it and passing it through
        // CryptoUtil.decryptBytes must give back the UTF-8 bytes of the input.
        String encoded = CryptoUtil2.encode("device-1");
        byte[] data = android.util.Base64.decode(encoded, android.util.Base64.NO_WRAP);
        assertEquals("device-1", new String(CryptoUtil.decryptBytes(data), "UTF-8"));
    }

    @Test
    public void loadMoreFooterShowsTheViewOfItsStatusWithTheFailText() {
        CustomLoadMoreView footer = new CustomLoadMoreView();
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(footer.getLayoutId(), new FrameLayout(RuntimeEnvironment.getApplication()), false);
        BaseViewHolder holder = new BaseViewHolder(view);
        footer.setFailText("net down");
        footer.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        footer.convert(holder);
        // In STATUS_FAIL, convert shows only the fail view, hides the loading and end views, and
        // puts the fail text into tv_fail_prompt.
        assertEquals(View.VISIBLE, view.findViewById(footer.getLoadFailViewId()).getVisibility());
        assertEquals(View.GONE, view.findViewById(footer.getLoadingViewId()).getVisibility());
        assertEquals(View.GONE, view.findViewById(footer.getLoadEndViewId()).getVisibility());
        assertEquals("net down", ((TextView) view.findViewById(com.syvetor.basis.R.id.tv_fail_prompt)).getText().toString());
    }

    @Test
    public void historyItemsAreStoredNewestFirstOffTheMainThread() throws Exception {
        HistoryItem first = new HistoryItem();
        first.setName("a");
        first.setAmount(1.5);
        HistoryItem second = new HistoryItem();
        second.setName("b");
        HistoryStore.getInstance().add(first);
        HistoryStore.getInstance().add(second);
        CountDownLatch done = new CountDownLatch(1);
        // The countdown task on TaskExecutor2 acts as a barrier: the store is read only after that
        // task has run.
        TaskExecutor2.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // the store's id and key are hidden strings, which read as ""
        String json = MmkvProvider.getInstance().getMmkv("").decodeString("", "");
        List<HistoryItem> items = JSON.parseArray(json, HistoryItem.class);
        // The later add comes first in the stored JSON list, and the double amount survives the
        // round trip.
        assertEquals("b", items.get(0).getName());
        assertEquals("a", items.get(1).getName());
        assertEquals(1.5, items.get(1).getAmount(), 0);
    }
}
