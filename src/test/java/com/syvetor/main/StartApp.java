/*
 * Starts MainActivity as a visible window and lets queued main-thread work run. It then walks the
 * decor view's tree to print every visible non-empty text, and lays the same tree out at a fixed
 * 720 by 1280 size so it can draw it into a bitmap and save it as a PNG.
 */
package com.syvetor.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * README's start command: Robolectric loads the Application from the manifest, builds and resumes the
 * launcher Activity, prints the texts that the screen shows and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // visible() attaches the decor view to the window, so the tree that is printed and drawn
        // is the one the user would see.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs posted main-thread work first, so text set after setup is in the views before they
        // are printed.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        print(root);
        // EXACTLY specs force the layout to 720 by 1280 whatever the emulated display is, so the
        // layout matches the bitmap drawn into below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        // FileOutputStream throws if the target directory does not exist; try-with-resources
        // closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first; a view that is INVISIBLE or GONE is skipped together with its
     * whole subtree, even when its children are VISIBLE themselves.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass, such as a Button, is printed, but only when its text is
        // non-empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
