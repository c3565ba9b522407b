/*
 * Shows a loading dialog whose image Glide loads from a url. The url may be set before or after
 * the dialog is created, because both onCreate and setImageUrl call showImage. showImage does
 * nothing until the layout's image view exists and a non-empty url has been set.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvetor.idiom.R;

/**
 * 加载中弹窗：转圈，可带一张背景图（网址）
 */
public class LoadingV2Dialog extends Dialog {

    private final Activity activity;
    private String imageUrl;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_v2_dialog);
        showImage();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        showImage();
    }

    private void showImage() {
        ImageView image = findViewById(R.id.loading_v2_image);
        // The finishing check stops Glide from being started for an activity that is already going
        // away.
        if (image != null && !TextUtils.isEmpty(imageUrl) && !activity.isFinishing()) {
            Glide.with(activity).load(imageUrl).into(image);
        }
    }
}
