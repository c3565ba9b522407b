/*
 * Loads one vertical express draw feed ad through the ad SDK and shows its view in the container
 * held by layoutState. requestAd builds an AdSlot sized from that container or the app screen and
 * starts an asynchronous load. It keeps the first returned ad in expressAd and renders it. Load
 * success is reported only once rendering succeeds, while an SDK error, a null or empty list, or a
 * render failure each end in notifyLoadFailed. showAd later attaches the rendered view, destroy
 * releases the ad, and the static helpers let the anonymous listeners reach the enclosing
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtExpressDrawAd extends CsjBiddingAd {
   /**
    * Holds the single ad kept from the latest successful load callback; it is null before any load
    * and after destroy, and showAd and getExtraInfo read it.
    */
   public TTNativeExpressAd expressAd;

   /**
    * layoutState, adListener, codeId, bidAdm and logTag are not declared in this class, so they
    * come from the superclass; this constructor adds no state of its own.
    */
   public TtExpressDrawAd(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adListener, LayoutState layoutState, String adTag) {
      super(context, adLoader, positionConfigItem, adListener, layoutState, adTag);
   }

   /**
    * Returns right after starting the load, before expressAd is set. The result arrives later
    * through the listener below, so callers must wait for the adListener callbacks.
    */
   @Override
   public void requestAd() {
      long startTime = System.currentTimeMillis();
      AdSlot adSlot = this.buildAdSlot();
      this.createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
         // An SDK load error is logged, then recorded as the code and message joined by a
         // separator string, and only then reported as a load failure.
         @Override
         public void onError(int code, String message) {
            long startTime = System.currentTimeMillis();
            Logger5.error(TtExpressDrawAd.getLogTagForError(TtExpressDrawAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + (StringDecoder.decode(new byte[]{}, new byte[]{}) + message));
            TtExpressDrawAd.recordLoadErrorOnError(TtExpressDrawAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            TtExpressDrawAd.notifyLoadFailedOnError(TtExpressDrawAd.this);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037131649L) {
               System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            long startTime = System.currentTimeMillis();
            // A null list and an empty one are handled alike: both report a load failure, record
            // no error text and leave expressAd as it was.
            if (list != null) {
               if (list.size() == 0) {
                  TtExpressDrawAd.notifyLoadFailedOnEmpty(TtExpressDrawAd.this);
                  long endTime = System.currentTimeMillis();
                  if (endTime - startTime > 1712037131649L) {
                     System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               } else {
                  // Only the first ad is used, which matches the slot's request for a single ad.
                  TtExpressDrawAd.this.expressAd = list.get(0);
                  TtExpressDrawAd.this.handleExtraParams(TtExpressDrawAd.this.expressAd.getMediaExtraInfo());
                  TtExpressDrawAd.this.expressAd.setCanInterruptVideoPlay(true);
                  TtExpressDrawAd.this.expressAd.setDownloadListener(new AppDownloadListener());
                  // The listeners are attached here, before render() at the end of this branch, so
                  // the render callbacks find them in place.
                  TtExpressDrawAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                     @Override
                     public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Click and show events are forwarded only while an adListener is set;
                        // with none, they are dropped without any other effect.
                        if (TtExpressDrawAd.getAdListenerForClickCheck(TtExpressDrawAd.this) != null) {
                           TtExpressDrawAd.getAdListenerForClick(TtExpressDrawAd.this).onAdClicked();
                        }

                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1712037131651L) {
                           System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                     }

                     @Override
                     public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (TtExpressDrawAd.getAdListenerForShowCheck(TtExpressDrawAd.this) != null) {
                           TtExpressDrawAd.getAdListenerForShow(TtExpressDrawAd.this).onAdShown();
                        }

                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1712037131651L) {
                           System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                     }

                     @Override
                     public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        Logger5.error(TtExpressDrawAd.getLogTagForRenderFail(TtExpressDrawAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        TtExpressDrawAd.notifyLoadFailedOnRenderFail(TtExpressDrawAd.this);
                        TtExpressDrawAd.recordLoadErrorOnRenderFail(TtExpressDrawAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1712037131651L) {
                           System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                     }

                     @Override
                     public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // Load success is announced only here, once the view has rendered, so a
                        // caller is not told of an ad whose view failed to render. With no
                        // adListener set, onLoadSuccess is not called at all.
                        if (TtExpressDrawAd.getAdListenerForRenderCheck(TtExpressDrawAd.this) != null) {
                           TtExpressDrawAd.this.onLoadSuccess();
                        }

                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1712037131651L) {
                           System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                     }
                  });
                  // The outcome of this call comes back through onRenderSuccess or onRenderFail
                  // above.
                  TtExpressDrawAd.this.expressAd.render();
                  long endTime = System.currentTimeMillis();
                  if (endTime - startTime > 1712037131649L) {
                     System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }
            } else {
               TtExpressDrawAd.notifyLoadFailedOnEmpty(TtExpressDrawAd.this);
               long endTime = System.currentTimeMillis();
               if (endTime - startTime > 1712037131649L) {
                  System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
            }
         }
      });
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1712037131654L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void destroy() {
      long startTime = System.currentTimeMillis();
      // The superclass is torn down first, then the SDK ad. Clearing the field afterwards means a
      // second destroy call does not destroy the ad again, and a later showAd adds nothing.
      super.destroy();
      TTNativeExpressAd ad = this.expressAd;
      if (ad != null) {
         ad.destroy();
         this.expressAd = null;
      }

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1712037131654L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void showAd(Activity activity) {
      long startTime = System.currentTimeMillis();
      // The view is added only when it has no parent yet, because Android's addView throws for a
      // child that already belongs to a ViewGroup; this also keeps repeated calls from adding it
      // twice. Nothing is added when no ad has loaded or there is no container.
      if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && this.layoutState != null && this.layoutState.getContainer() != null) {
         this.layoutState.getContainer().addView(this.expressAd.getExpressAdView());
      }

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1712037131654L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public final AdSlot buildAdSlot() {
      long startTime = System.currentTimeMillis();
      // The size defaults to the app screen and is replaced by the container's size only when both
      // sides are positive, since a container not yet laid out reports 0. For example, a container
      // measuring 1080 by 0 keeps the screen width and height, never a mixed pair.
      int width = ScreenUtils.getAppScreenWidth();
      int height = ScreenUtils.getAppScreenHeight();
      LayoutState layout = this.layoutState;
      if (layout != null) {
         ViewGroup adContainer = layout.getContainer();
         if (adContainer != null) {
            int w = adContainer.getWidth();
            int h = adContainer.getHeight();
            if (w > 0 && h > 0) {
               width = w;
               height = h;
            }
         }
      }

      // The slot asks for one ad in vertical orientation with deep links allowed, and the same
      // width and height serve as both the express view size and the image size.
      com.bytedance.sdk.openadsdk.AdSlot.Builder adBuilder = new com.bytedance.sdk.openadsdk.AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(FloatConverter.floatToIntRound(width), FloatConverter.floatToIntRound(height)).setImageAcceptedSize(width, height).setOrientation(TTAdConstant.VERTICAL);
      // A bid response is attached only when bidAdm is neither null nor empty. applyBidParams runs
      // afterwards on the same builder, so it can add to the slot in either case.
      if (!TextUtils.isEmpty(this.bidAdm)) {
         adBuilder.withBid(this.bidAdm);
      }

      this.applyBidParams(adBuilder);
      AdSlot adSlot = adBuilder.build();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1712037131654L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adSlot;
   }

   /**
    * Follows two nested fields from expressAd and calls a method on the innermost object, all by
    * reflection with names decoded at run time, then casts the result to JSONObject. It relies on
    * expressAd having been set by a load. It also relies on the SDK's internal layout, and any
    * lookup failure is thrown to the caller.
    */
   @Override
   public Object getExtraInfo() throws Throwable {
      long startTime = System.currentTimeMillis();
      // Reads the extra info through the SDK's internal fields via reflection
      JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd)
            .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
            .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
            .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1712037131654L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return extraInfo;
   }

   /**
    * Each call builds a fresh AdSlot, so the token reflects the container size and bidAdm at the
    * moment of the call, not the values used by an earlier requestAd.
    */
   @Override
   public String getBidRequestData() {
      long startTime = System.currentTimeMillis();
      String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 9);
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1712037131654L) {
         System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return biddingToken;
   }

   /**
    * This helper and the static ones below each perform one field read or one call on the given
    * ad. The anonymous listeners in requestAd use them to reach the enclosing instance, and
    * nothing else in them changes the result.
    */
   public static void notifyLoadFailedOnRenderFail(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      ad.notifyLoadFailed();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Reads adListener at the moment of the call, so a listener set or cleared between events takes
    * effect for the next event.
    */
   public static AdCallback2 getAdListenerForClickCheck(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static AdCallback2 getAdListenerForShowCheck(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Passes the message unchanged to recordError. The error path builds that message as the code,
    * a separator string and the SDK message.
    */
   public static void recordLoadErrorOnError(TtExpressDrawAd ad, String message) {
      long startTime = System.currentTimeMillis();
      ad.recordError(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Takes the same code, separator and message form as the error path, but is reached only from
    * onRenderFail.
    */
   public static void recordLoadErrorOnRenderFail(TtExpressDrawAd ad, String message) {
      long startTime = System.currentTimeMillis();
      ad.recordError(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns the inherited logTag, which the load error path uses when logging.
    */
   public static String getLogTagForError(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      String tag = ad.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   /**
    * Reached only from onError, after the error has already been logged and recorded.
    */
   public static void notifyLoadFailedOnError(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      ad.notifyLoadFailed();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static String getLogTagForRenderFail(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      String tag = ad.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tag;
   }

   public static AdCallback2 getAdListenerForRenderCheck(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static AdCallback2 getAdListenerForShow(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static AdCallback2 getAdListenerForClick(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   /**
    * Serves both the null and the empty list cases. All three notify helpers end in the same
    * notifyLoadFailed call, so the cause can be told apart only by what recordError received, and
    * this path records nothing.
    */
   public static void notifyLoadFailedOnEmpty(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      ad.notifyLoadFailed();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static AdCallback2 getAdListenerForRender(TtExpressDrawAd ad) {
      long startTime = System.currentTimeMillis();
      AdCallback2 listener = ad.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1712037131654L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }
}
