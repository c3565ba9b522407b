/*
 * Builds an ad view from the yg_sdk_interction_style_12 layout. It maps each slot the superclass
 * asks for to a view looked up in bannerContainer, or to null where the layout has none. The
 * constructor caches the bottom button, the countdown title row and the scene title image, and
 * starts an endless pulse on the button. initView wraps the countdown text in a CountdownView and
 * registers it; each tick writes the remaining time, and at zero the countdown row is hidden and
 * the scene title image shown. setNativeDate then sets the bottom button's text from the ad data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends AbstractBannerView {

    /**
     * Found once in the constructor; getRootView returns it and setNativeDate writes to it, so a
     * layout without R.id.bottom_btn fails in the constructor.
     */
    private TextView bottomButton;
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    /**
     * Receives countdown ticks for the text view that initView passes in, and switches the outer
     * view's title area when time runs out.
     */
    public class CountdownView extends WeakViewHolder {

        public CountdownView(TextView textView) {
            super(textView);
        }

        /**
         * Example: remainingTime 5 is formatted into the text; 0 or a negative value leaves the
         * text as it was and swaps the countdown row for the scene image. If getView() yields
         * null, neither happens.
         */
        @Override
        public void updateCountdown(int remainingTime) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            boolean isNotNull = (textView != null);
            if (isNotNull) {
                if(remainingTime > 0) {
                    String sceneTitle = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingTime);
                    textView.setText(sceneTitle);
                }else{
                    // countdown finished: hide the countdown title and show the scene title image
                    getCountdownTitleLayout(InteractionAdView3.this).setVisibility(View.GONE);
                    getSceneTitleImage(InteractionAdView3.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if(elapsed > 1712037132102L){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
        }
    }

    public InteractionAdView3(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // These lookups follow super(...), which must leave bannerContainer holding the inflated
        // layout; any id that is missing leaves its field null.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        countdownTitleLayout = bannerContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = bannerContainer.findViewById(R.id.scene_title_iv);

        // Scales from 90% to 100% on both axes around the view's centre. With REVERSE and INFINITE
        // it grows for 200 ms, then shrinks for 200 ms, a 400 ms pulse that never stops on its
        // own.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();

    }

    /**
     * Static accessor on the outer instance; CountdownView uses it and getCountdownTitleLayout
     * through InteractionAdView3.this to reach the cached fields.
     */
    public static ImageView getSceneTitleImage(InteractionAdView3 interactionView3) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView sceneTitleImage = interactionView3.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return sceneTitleImage;
    }

    public static LinearLayout getCountdownTitleLayout(InteractionAdView3 interactionView3) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout countdownTitleLayout = interactionView3.countdownTitleLayout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return countdownTitleLayout;
    }

    /**
     * Fills the superclass's title slot with the close button, looked up on each call rather than
     * cached.
     */
    @Override
    public View getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return view;
    }

    /**
     * The layout has no icon slot, so callers of this, getDescView and getAdLogoView always
     * receive null and must handle it.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return null;
    }

    /**
     * The image slot maps to the ad_tag view, again found by a fresh lookup on each call.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return view;
    }

    /**
     * Returns the countdown text view that initView hands to CountdownView.
     */
    @Override
    public TextView getTitleView3() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return view;
    }

    /**
     * Returns the inner advanced_view_container group, not bannerContainer itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return group;
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Creates a new CountdownView on each call; getTitleView3 runs findViewById, so
        // bannerContainer must already be inflated.
        setListener(new CountdownView(getTitleView3()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * Names the layout whose ids every lookup in this class expects.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return layoutId;
    }

    /**
     * Returns the cached bottom button; it is non-null here only because the constructor already
     * dereferenced it when starting the animation.
     */
    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView bottomButton = this.bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return bottomButton;
    }

    /**
     * The same constant comes back for every instance; this view never varies its image style.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return 1;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return null;
    }

    /**
     * Looks up the same id the constructor stored in bottomButton, so the title-text slot and the
     * pulsing button are one view.
     */
    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return view;
    }

    /**
     * The action slot maps to the sceneadsdk_sub_title text view.
     */
    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return view;
    }

    /**
     * The superclass handles nativeData first, so this write to the button text comes after
     * anything it writes; a null nativeData skips the write and leaves the current text.
     */
    @Override
    public void setNativeDate(BaseAdView<?> nativeData) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeData);
        if (nativeData != null) {
            bottomButton.setText(nativeData.getIconUrl());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132103L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
}
