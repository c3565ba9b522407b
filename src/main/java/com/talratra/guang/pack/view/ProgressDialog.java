/*
 * An AlertDialog whose content is a centered spinner image built in onCreate; the spinner animates
 * from onStart to onStop, so it runs only while the dialog is started.
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.LoadingSpinnerDrawable;

/**
 * 加载中弹窗：居中一个旋转的菊花图
 */
public class ProgressDialog extends AlertDialog {

    private LoadingSpinnerDrawable spinner;

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 48 dp converted to pixels; at density 3 this gives 144 px.
        int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        spinner = new LoadingSpinnerDrawable();
        spinner.setColor(Color.DKGRAY);
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(spinner);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(image, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(frame);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate runs before the first onStart, so spinner is already set here.
        spinner.start();
    }

    @Override
    protected void onStop() {
        spinner.stop();
        super.onStop();
    }
}
