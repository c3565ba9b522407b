/*
 * Maps the view slots of AdViewBase onto views inside the yg_sdk_native_ad_style_6 layout, looking
 * each one up under bannerContainer by resource id on every call instead of caching it. The icon
 * slot is always null for this style, getRootView returns the same view as getTitleTextView, and
 * initImageCallback wraps the container from getBannerContainer in a MediaImageView. Each method
 * also times itself and prints the elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends AdViewBase {
   public NativeAdViewHolder(Context context, ViewGroup parent) {
      super(context, parent);
   }

   @Override
   public View getTitleView() {
      long threshold = System.currentTimeMillis();
      // The title slot resolves to the close_btn view. findViewById returns null when the id is
      // absent from bannerContainer's hierarchy, and the same holds for every lookup here.
      View v = this.bannerContainer.findViewById(R.id.close_btn);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return v;
   }

   @Override
   public ImageView getIconView() {
      long threshold = System.currentTimeMillis();
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // This style has no icon view, so callers must accept null.
      return null;
   }

   @Override
   public ImageView getImageView() {
      long threshold = System.currentTimeMillis();
      // The main image slot is the ad_tag ImageView, and the cast fails if that id is bound to
      // another view type.
      ImageView v = (ImageView)this.bannerContainer.findViewById(R.id.ad_tag);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return v;
   }

   @Override
   public ViewGroup getBannerContainer() {
      long threshold = System.currentTimeMillis();
      // The fl_ad_img group is the media container that initImageCallback hands to MediaImageView.
      ViewGroup v = (ViewGroup)this.bannerContainer.findViewById(R.id.fl_ad_img);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return v;
   }

   @Override
   public int getLayoutId() {
      long threshold = System.currentTimeMillis();
      // The id is a fixed resource constant, with no runtime choice.
      int layoutId = R.layout.yg_sdk_native_ad_style_6;
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return layoutId;
   }

   @Override
   @NonNull
   public View getRootView() {
      long threshold = System.currentTimeMillis();
      // The root slot is the btn TextView reached through getTitleTextView, not an enclosing
      // container.
      View v = this.getTitleTextView();
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return v;
   }

   @Override
   public TextView getDescView() {
      long threshold = System.currentTimeMillis();
      // The description slot reads the ad_title view.
      TextView v = (TextView)this.bannerContainer.findViewById(R.id.ad_title);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return v;
   }

   @Override
   public ImageView getAdLogoView() {
      long threshold = System.currentTimeMillis();
      // The ad-logo slot is the icon_img view.
      ImageView v = (ImageView)this.bannerContainer.findViewById(R.id.icon_img);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return v;
   }

   @Override
   public TextView getTitleTextView() {
      long threshold = System.currentTimeMillis();
      // The title text slot is the btn view, which getRootView also returns.
      TextView v = (TextView)this.bannerContainer.findViewById(R.id.btn);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return v;
   }

   @Override
   public void initImageCallback() {
      long threshold = System.currentTimeMillis();
      // getBannerContainer is looked up again here, so fl_ad_img must already be in the hierarchy
      // when this runs, or MediaImageView receives null.
      this.setCallback(new MediaImageView(this.getBannerContainer()));
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public TextView getActionView() {
      long threshold = System.currentTimeMillis();
      // The action slot is the des_tv view.
      TextView v = (TextView)this.bannerContainer.findViewById(R.id.des_tv);
      long l = System.currentTimeMillis();
      long duration = l - threshold;
      if (duration > 1712037132113L) {
         System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return v;
   }
}
