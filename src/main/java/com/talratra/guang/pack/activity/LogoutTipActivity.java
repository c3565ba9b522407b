/*
 * One screen serves two notices: start shows the logged-out tip, while logoutOperating sets an
 * extra that switches the text to the in-progress message.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.R;

/** Tells the user that the account was logged out (or is being logged out) and the app cannot be used. */
public class LogoutTipActivity extends Activity {

    private static final String EXTRA_OPERATING = "logout_operating";

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK lets this start from any context; logoutOperating below needs no flag because
        // it starts from an Activity.
        context.startActivity(intent);
    }

    /** Shown while the logout the user asked for is carried out. */
    public static void logoutOperating(Activity activity) {
        Intent intent = new Intent(activity, LogoutTipActivity.class);
        intent.putExtra(EXTRA_OPERATING, true);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_notice);
        // A missing extra reads as false, so the intent built by start shows the plain logout tip.
        boolean operating = getIntent().getBooleanExtra(EXTRA_OPERATING, false);
        ((TextView) findViewById(R.id.tv_account_notice)).setText(
                operating ? R.string.account_logout_operating : R.string.account_logout_tip);
    }
}
