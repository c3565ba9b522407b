/*
 * Shows a fixed notice that the app can no longer be used, reusing the account notice layout.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.R;

/** Tells the user that the app cannot be used any more. */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // NEW_TASK lets callers start it from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as LogoutTipActivity; only the text set into it differs.
        setContentView(R.layout.account_notice);
        ((TextView) findViewById(R.id.tv_account_notice)).setText(R.string.account_app_unusable);
    }
}
