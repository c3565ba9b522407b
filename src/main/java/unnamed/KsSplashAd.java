/*
 * Adapts a KsAdSDK splash-screen ad to the app's ad loader. requestAd waits for runWhenSdkReady,
 * then loadSplashAd asks KsAdSDK's load manager for one splash ad and routes the outcome to
 * onLoadSuccess or onLoadFailed. A loaded KsSplashScreenAd is kept in splashScreenAd. showAd later
 * turns it into a view in the container from layoutState, forwarding click, start, end and skip
 * events to adListener. The static accessors let the anonymous listeners reach the inherited
 * adListener and logTag fields and splashScreenAd. showAd and getSettings only act on an ad after
 * a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;

/**
 * Extends KsRewardBiddingAd and overrides requestAd, isReadyToShow, getAdSourceType, showAd and
 * getSettings, so the inherited load and show flow drives KsAdSDK's splash API.
 */
public class KsSplashAd extends KsRewardBiddingAd {

   /**
    * Set only through setSplashScreenAd from the load callback. It stays null until a non-null
    * splash ad arrives, and showAd and getSettings read it afterwards.
    */
   private KsSplashScreenAd splashScreenAd;

   /**
    * Passes every argument unchanged to the superclass; no splash state exists until requestAd
    * runs.
    */
   public KsSplashAd(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 callback, LayoutState layoutState, String name) {
      super(context, loader, positionConfigItem, callback, layoutState, name);
   }

   /**
    * Returns the inherited adListener field. Every listener accessor in this class reads that same
    * field, so the name only marks which callback site uses it.
    */
   public static AdCallback2 getShowListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Returns the inherited logTag. Every Tag accessor here returns the same field, so all log
    * lines from this ad share one tag.
    */
   public static String getShowTag(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      String tag = splashAd.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Returns adListener; onAdShowEnd null-checks with this accessor before calling onAdClosed
    * through getAdCloseListener.
    */
   public static AdCallback2 getCloseListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Returns adListener; onSkippedAd calls onAdClosed through it, so the listener is told about a
    * skip as a close.
    */
   public static AdCallback2 getSkipListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Returns adListener for the click path in attachSplashView.
    */
   public static AdCallback2 getClickListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static AdCallback2 getLoadListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Turns an SDK load error into the superclass's onLoadFailed, using the text built from code
    * and message.
    */
   public static void reportLoadError(KsSplashAd splashAd, String message) {
      long startTime = System.currentTimeMillis();
      splashAd.onLoadFailed(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Calls release, exactly as finishLoading does; onSplashScreenAdLoad uses this one when the SDK
    * hands back a null ad.
    */
   public static void finishLoadingNoAd(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      splashAd.release();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Supplies logTag to the onError log line.
    */
   public static String getErrorTag(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      String tag = splashAd.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Calls release after an SDK load error, before reportLoadError forwards the failure.
    */
   public static void finishLoading(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      splashAd.release();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Builds the request from createSceneBuilder and asks for one splash ad. The outcome is
    * delivered through the listener below rather than returned, so nothing here knows whether the
    * load worked.
    */
   private void loadSplashAd() {
      long startTime = System.currentTimeMillis();
      KsAdSDK.getLoadManager().loadSplashScreenAd(this.createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
         // On a load error, logs the code and message, releases via finishLoading, then reports
         // failure. The failure text is the code, a fixed separator, then the message, joined into
         // one string.
         @Override
         public void onError(int code, String message) {
            long startTime = System.currentTimeMillis();
            Logger5.error(KsSplashAd.getErrorTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            KsSplashAd.finishLoading(KsSplashAd.this);
            KsSplashAd.reportLoadError(KsSplashAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // The request-count callback takes no action; success or failure is decided only in
         // onSplashScreenAdLoad and onError.
         @Override
         public void onRequestResult(int count) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // Handles the load result. The ad is logged first, even when it is null.
         @Override
         public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
            long startTime = System.currentTimeMillis();
            Logger5.info(KsSplashAd.getLoadTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad);
            // A null ad counts as a failed load: release runs, then onLoadFailed through
            // reportNoAd, and splashScreenAd keeps whatever value it had.
            if (ad == null) {
               KsSplashAd.finishLoadingNoAd(KsSplashAd.this);
               KsSplashAd.reportNoAd(KsSplashAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1712037132214L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            } else {
               // The ad must be stored before applyExtras reads getMediaExtraInfo through
               // getSplashScreenAd; in the other order that read would hit null.
               KsSplashAd.setSplashScreenAd(KsSplashAd.this, ad);
               KsSplashAd splashAd = KsSplashAd.this;
               splashAd.applyExtras(KsSplashAd.getSplashScreenAd(splashAd).getMediaExtraInfo());
               // onLoadSuccess runs only when adListener is set. Without a listener the ad is
               // still stored and showAd can use it, but no success is signalled.
               if (KsSplashAd.getAdLoadedListener(KsSplashAd.this) != null) {
                  KsSplashAd.this.onLoadSuccess();
               }

               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1712037132214L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         }
      });
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Supplies logTag to the load-result log line.
    */
   public static String getLoadTag(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      String tag = splashAd.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Supplies logTag to the show-error log line.
    */
   public static String getErrorShowTag(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      String tag = splashAd.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Read by onSplashScreenAdLoad to decide whether onLoadSuccess runs.
    */
   public static AdCallback2 getAdLoadedListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Null-check partner of getClickListener. Both return adListener, so the check guards the same
    * object the call uses.
    */
   public static AdCallback2 getAdClickListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Stores the ad and returns it; the load callback ignores the return value.
    */
   public static KsSplashScreenAd setSplashScreenAd(KsSplashAd splashAd, KsSplashScreenAd screenAd) {
      long startTime = System.currentTimeMillis();
      splashAd.splashScreenAd = screenAd;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return screenAd;
   }

   /**
    * Reports the null-ad case through onLoadFailed, the same path reportLoadError uses for SDK
    * errors.
    */
   public static void reportNoAd(KsSplashAd splashAd, String message) {
      long startTime = System.currentTimeMillis();
      splashAd.onLoadFailed(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns adListener for the onAdClosed call in onAdShowEnd.
    */
   public static AdCallback2 getAdCloseListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Null-check partner of getSkipListener in onSkippedAd; both read adListener.
    */
   public static AdCallback2 getEndListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Null-check partner of getShowListener in onAdShowStart; both read adListener.
    */
   public static AdCallback2 getStartListener(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = splashAd.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Returns splashScreenAd, which is null before a successful load.
    */
   public static KsSplashScreenAd getSplashScreenAd(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      KsSplashScreenAd screenAd = splashAd.splashScreenAd;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return screenAd;
   }

   /**
    * Supplies logTag for the show-end log line.
    */
   public static String getEndTag(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      String tag = splashAd.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Asks the stored ad for its view, wiring the SDK's interaction events to adListener, and adds
    * that view to the container. It expects splashScreenAd to be non-null, which showAd checks
    * before calling.
    */
   private void attachSplashView(Activity activity, ViewGroup container) {
      long startTime = System.currentTimeMillis();
      View view = this.splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
         // A click is logged and forwarded as onAdClicked when a listener exists.
         @Override
         public void onAdClicked() {
            long startTime = System.currentTimeMillis();
            Logger5.info(KsSplashAd.getClickTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (KsSplashAd.getAdClickListener(KsSplashAd.this) != null) {
               KsSplashAd.getClickListener(KsSplashAd.this).onAdClicked();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // A normal end of display is forwarded as onAdClosed. onSkippedAd uses the same callback,
         // so the listener sees one close event for both endings.
         @Override
         public void onAdShowEnd() {
            long startTime = System.currentTimeMillis();
            Logger5.info(KsSplashAd.getEndTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (KsSplashAd.getCloseListener(KsSplashAd.this) != null) {
               KsSplashAd.getAdCloseListener(KsSplashAd.this).onAdClosed();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // A show error is only logged; no adListener callback is made for it.
         @Override
         public void onAdShowError(int code, String message) {
            long startTime = System.currentTimeMillis();
            Logger5.info(KsSplashAd.getErrorShowTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // The start of display reaches the listener as onAdShown, after the log line.
         @Override
         public void onAdShowStart() {
            long startTime = System.currentTimeMillis();
            Logger5.info(KsSplashAd.getShowTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (KsSplashAd.getStartListener(KsSplashAd.this) != null) {
               KsSplashAd.getShowListener(KsSplashAd.this).onAdShown();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // The download-tip dialog callbacks, this one and the two after it, take no action.
         @Override
         public void onDownloadTipsDialogCancel() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onDownloadTipsDialogDismiss() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onDownloadTipsDialogShow() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         // A skip reaches the listener as onAdClosed, like onAdShowEnd.
         @Override
         public void onSkippedAd() {
            long startTime = System.currentTimeMillis();
            Logger5.info(KsSplashAd.getSkipTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (KsSplashAd.getEndListener(KsSplashAd.this) != null) {
               KsSplashAd.getSkipListener(KsSplashAd.this).onAdClosed();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132214L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      });
      // A null view is ignored: the container stays as it was and no failure is reported.
      if (view != null) {
         container.addView(view);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Supplies logTag for the click log line.
    */
   public static String getClickTag(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      String tag = splashAd.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Defers loadSplashAd until runWhenSdkReady invokes the lambda, so the load manager is not
    * called directly from here.
    */
   @Override
   public void requestAd() {
      long startTime = System.currentTimeMillis();
      this.runWhenSdkReady(() -> {
         this.loadSplashAd();
      });
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns true whatever the state, even before any load; showAd does its own null checks
    * instead.
    */
   @Override
   public boolean isReadyToShow() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }

   /**
    * Marks this source as SPLASH for callers that branch on ad type.
    */
   @Override
   public AdSourceType getAdSourceType() {
      return AdSourceType.SPLASH;
   }

   /**
    * Shows only when an ad is loaded and layoutState provides a container. If any of the three is
    * null, the call returns without showing or reporting anything. The activity is passed on to
    * getView.
    */
   @Override
   public void showAd(Activity activity) {
      long startTime = System.currentTimeMillis();
      if (this.splashScreenAd != null && this.layoutState != null && this.layoutState.getContainer() != null) {
         this.attachSplashView(activity, this.layoutState.getContainer());
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns the first AdInfo of the loaded ad's template, or null when the template is null or
    * its adInfoList is empty. It expects a loaded ad: with splashScreenAd null the getClass call
    * throws NullPointerException. If the field is absent, NoSuchFieldException is thrown. Both
    * pass out through throws Throwable.
    */
   @Override
   public Object getSettings() throws Throwable {
      long startTime = System.currentTimeMillis();
      // Reads the SDK's private ad template field to get the first ad info
      Field field = this.splashScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Lets field.get read the field even when it is not public; otherwise a non-public field
      // would throw IllegalAccessException.
      field.setAccessible(true);
      AdTemplate template = (AdTemplate)field.get(this.splashScreenAd);
      AdInfo info = null;
      // Only index 0 is taken; with three AdInfo entries in the list, the second and third are
      // ignored.
      if (template != null && template.adInfoList.size() > 0) {
         info = template.adInfoList.get(0);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return info;
   }

   /**
    * Supplies logTag for the skip log line.
    */
   public static String getSkipTag(KsSplashAd splashAd) {
      long startTime = System.currentTimeMillis();
      String tag = splashAd.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037132215L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }
}
