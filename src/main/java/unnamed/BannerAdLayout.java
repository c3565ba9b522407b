/*
 * Supplies the view slots that AdViewBase asks for by looking up child views by id inside
 * bannerContainer. Several getters return views whose ids differ from the getter names, and the
 * title and icon getters return null. Button styling happens as a side effect of getTitleTextView,
 * which reads the gradientColors and buttonTextColor fields, so the two setters only take effect
 * on a later call to that getter. Each method measures its own elapsed milliseconds and prints
 * them only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdLayout extends AdViewBase {
    /**
     * Default button gradient as two packed ARGB ints; the shown setter only ever stores arrays of
     * two or more entries here, so GradientDrawable always gets at least two stops.
     */
    private int[] gradientColors = new int[]{ -703155, -3656204 }; // 渐变色
    /**
     * Text color parsed by Color.parseColor from a decoded string; a value of 0 makes
     * getTitleTextView keep the layout's own text color.
     */
    private int buttonTextColor = Color.parseColor(Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));

    public BannerAdLayout(@NonNull Context context, ViewGroup adLayout) {
        super(context, adLayout);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_video_draw_style_layout = R.layout.yg_sdk_video_draw_style_layout;
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_video_draw_style_layout;
    }

    /**
     * 点击区域
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The click target is the click_view child, not the container itself; findViewById gives
        // null if the layout lacks that id.
        final View click_view = bannerContainer.findViewById(R.id.click_view);
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return click_view;
    }

    @ImageStyle
    public int getStyle() {
        long startTime = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style code checked by @ImageStyle; initImageCallback passes it to MediaImageView,
        // so changing it changes the style that view receives.
        return 2;
    }

    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        // No separate title view is supplied; the ad_title view is returned by getDescView
        // instead.
        return null;
    }

    /**
     * 标题
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView ad_title = (TextView) bannerContainer.findViewById(R.id.ad_title);
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return ad_title;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view is supplied; the ad_icon image is returned by getAdLogoView.
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // Styling is reapplied on every call with a new GradientDrawable, so setter calls made
        // after an earlier call still show up here.
        final TextView ad_btn = bannerContainer.findViewById(R.id.ad_btn);
        // The guard keeps GradientDrawable from receiving fewer than two colors.
        if (gradientColors != null && gradientColors.length > 1) {
            // BL_TR runs the gradient from the bottom-left corner, which gets the first color, to
            // the top-right corner.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The corner radius is in pixels and is whatever FloatConverter.floatToInt returns for
            // 22.
            gradientDrawable.setCornerRadius(FloatConverter.floatToInt(22));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            ad_btn.setBackground(gradientDrawable);
        }
        // 0 acts as the unset marker, so fully transparent black cannot be chosen as a text color.
        if (buttonTextColor != 0) {
            ad_btn.setTextColor(buttonTextColor);
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return ad_btn;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action slot returns the ad_des view.
        TextView ad_des = (TextView) bannerContainer.findViewById(R.id.ad_des);
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return ad_des;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo slot returns the ad_icon image.
        ImageView ad_icon = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return ad_icon;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image slot returns the ad_tag view.
        final ImageView ad_tag = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return ad_tag;
    }

    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        // MediaImageView wraps the inner ad_view_container, not bannerContainer, so
        // getBannerContainer must find that id or the view gets null.
        final MediaImageView view = new MediaImageView(getBannerContainer());
        view.setImageStyle(getStyle());
        setCallback(view);
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Finds the inner container child; the result is null if the layout has no
        // ad_view_container.
        ViewGroup container = (ViewGroup) bannerContainer.findViewById(R.id.ad_view_container);
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * 设置按钮背景渐变色
     *
     * @param gradientColors 为 null 或空时不生效，只有一个颜色时使用纯色
     */
    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        // Arrays longer than one are stored by reference, so a caller who later edits the array
        // changes the button on the next getTitleTextView call.
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            // One color becomes two equal stops, so {c} turns into {c, c} and gives a solid fill;
            // null or empty input keeps the previous colors.
            this.gradientColors = new int[]{ gradientColors[0], gradientColors[0] };
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告按钮文字颜色
     */
    public void setButtonTextColor(int buttonTextColor) {
        long startTime = System.currentTimeMillis();
        // Only stored here; it is applied on the next getTitleTextView call.
        this.buttonTextColor = buttonTextColor;
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132116L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
    }
}
