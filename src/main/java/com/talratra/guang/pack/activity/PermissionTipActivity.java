/*
 * Shows a tip text taken from its launching intent and stays open until a FinishEvent arrives on
 * the event bus, which makes it close itself; it registers with the bus in onCreate and
 * unregisters in onDestroy.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import unnamed.StringDecoder;

/** Shows, above the system's permission request, why the permission is asked; closes on a FinishEvent. */
public class PermissionTipActivity extends Activity {

    /** Posted when the permission request is answered. */
    public static class FinishEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookup below, or findViewById returns null.
        setContentView(R.layout.privacy_permission_tip);
        ((TextView) findViewById(R.id.tv_permission_tip))
                .setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        EventBus.getInstance().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps the bus from holding or calling a destroyed activity.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
