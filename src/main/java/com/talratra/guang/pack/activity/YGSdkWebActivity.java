/*
 * Hosts a WebFragment that receives the launching intent's extras as its arguments.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.idiom.R;
import com.syvetor.web.WebFragment;

/**
 * SDK的网页页面：把启动它的Intent所带的参数（网址等）交给网页Fragment显示
 */
public class YGSdkWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_web_activity);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            WebFragment fragment = new WebFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.yg_sdk_web_container, fragment)
                    .commitNow();
        }
    }
}
