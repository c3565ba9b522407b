/*
 * Shows a loading state through a second progress dialog that DialogFactory builds for the host
 * Activity; that dialog lives in the `dialog` field, separate from this Dialog itself. showDialog
 * creates the inner dialog on first use and shows it, unless this dialog has passed onStop;
 * dismissDialog closes it. onStart and onStop keep the `stopped` flag current. onCreate can
 * inflate an optional layout, and contentView always tracks the view last set. The constructor
 * casts its context to Activity, so callers must pass an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends Dialog {

    /**
     * Log tag used when dismiss or show catches an exception.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A value of 0, the default used by the one-argument constructor, means onCreate inflates
     * nothing; only positive ids are inflated.
     */
    private int layoutResId;
    public Activity activity;
    /**
     * Inner progress dialog, null until the first showDialog call; it is reused after that and is
     * never reset to null.
     */
    public Dialog dialog;
    /**
     * True between onStop and the next onStart; while it is set, showDialog returns without
     * creating or showing anything.
     */
    private boolean stopped;
    public View contentView;

    /**
     * Uses the SSdkCustomDialog theme and layout id 0, so no layout is inflated in onCreate.
     */
    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    public LoadingDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    /**
     * 创建默认样式的加载中弹窗
     */
    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        // Builds a new instance on every call; showDialog caches the result in `dialog` so only
        // one instance is created.
        AlertDialog dialog = DialogFactory.createProgressDialog(this.activity);
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }

    /**
     * 展示加载中弹窗
     */
    public void showDialog() {
        long startTime = System.currentTimeMillis();
        // Skips showing once this dialog has been stopped, so no inner dialog appears after
        // onStop.
        if (stopped) {
            long endTime = System.currentTimeMillis();
            long cost = (long) (endTime - startTime);
            if (cost > 1712037132049L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        // Checking first keeps a repeated showDialog call from calling show on a dialog that is
        // already visible.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 关闭加载中弹窗
     */
    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        // Before the first showDialog there is nothing to close. The instance stays in `dialog`,
        // so a later showDialog shows the same one again.
        if (dialog != null) {
            dialog.dismiss();
        }
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        // Any exception from the framework dismiss is caught and logged, so callers of dismiss
        // never see it.
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger5.errorThrowable(TAG, e);
        }
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // Cleared before the framework call so that showDialog works again as soon as this dialog
        // restarts.
        stopped = false;
        super.onStart();
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Layout ids that are 0 or negative leave the content view for callers to set.
        if (layoutResId > 0) {
            // With a null root, the inflated layout is not attached to a parent, and the layout
            // params of its root element are not applied.
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(contentView);
        }
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        // Every call records the view, including the call from onCreate, so getContentView returns
        // whatever was set last, not just the inflated layout.
        contentView = view;
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long tempStart = System.currentTimeMillis();
        // Exceptions from the framework show are caught, and only their message is logged at debug
        // level.
        try {
            super.show();
        } catch (Exception e) {
            Logger5.debugChunked(TAG, e.getMessage());
        }
        long tempEnd = System.currentTimeMillis();
        long cost = (long) (tempEnd - tempStart);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean result = stopped;
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View view = contentView;
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        // Returns false when the inner dialog has not been created yet, so showDialog will create
        // and show it.
        boolean showing =  this.dialog != null && this.dialog.isShowing();
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132049L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }
}
