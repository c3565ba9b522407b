/*
 * Adapts an ad SDK native unified ad object to BaseAdView, serving its fields through base getters
 * and binding it to host views. Getters read the inherited target directly; image URLs are
 * gathered once into the inherited extras list and reused. onRegisterClickViews finds or creates a
 * NativeAdContainer, binds the ad, and installs a listener that forwards exposure and click to
 * base notifications and reports errors with the slot, source and position ids. getAdView must run
 * first for video, since only a MediaView it created gets bound. Most methods time themselves and
 * print only past a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAdItem extends BaseAdView<NativeUnifiedADData> {
    /**
     * Used as both width and height of the proxy view placed in a newly created container; the
     * value comes from FloatConverter applied to 15.
     */
    private static final int SPACING = FloatConverter.floatToInt(15.0f);
    /**
     * Created lazily by getAdView only for pattern type 2 and then reused; onRegisterClickViews
     * binds video only when this is non-null at that moment.
     */
    private MediaView mediaView;
    /**
     * These three ids are read only by the error callback, through the static getters below, to
     * label error reports.
     */
    private final String slotId;
    private final String sourceId;
    private final String positionId;
    /**
     * May start null; onRegisterClickViews replaces a null value with a default built option and
     * keeps it for later registrations.
     */
    private VideoOption videoOption;

    /**
     * Passes a null video option, so a default one is built only if a media view is bound later.
     */
    public NativeUnifiedAdItem(NativeUnifiedADData nativeUnifiedADData, String slotId, String sourceId, String positionId, AdCallback2 adCallback2) {
        this(nativeUnifiedADData, null, slotId, sourceId, positionId, adCallback2);
    }

    /**
     * The ad data and callback go to BaseAdView, which this class later reads back as target.
     */
    public NativeUnifiedAdItem(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String slotId, String sourceId, String positionId, AdCallback2 adCallback2) {
        super(nativeUnifiedADData, adCallback2);
        this.slotId = slotId;
        this.sourceId = sourceId;
        this.positionId = positionId;
        this.videoOption = videoOption;
    }

    /**
     * Returns the ad data's title unchanged; the surrounding start and end timestamps only lead to
     * a print when the elapsed milliseconds exceed the fixed limit, a pattern repeated in the
     * methods below.
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.target.getTitle();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns a fixed string produced by StringDecoder; nothing from the ad data is read.
     */
    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        String callToAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToAction;
    }

    /**
     * Returns the ad data's icon URL as the source value.
     */
    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String iconUrl = this.target.getIconUrl();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Returns the ad data's description text unchanged.
     */
    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String desc = this.target.getDesc();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Builds the list on the first call only; every later call returns the same cached list
     * object, so a caller that modifies it changes what all later callers see.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The null check is the only guard, so the list is filled once per wrapper even if the ad
        // data's images change afterwards.
        if (this.extras == null) {
            this.extras = new ArrayList<>();
            List<String> images = ((NativeUnifiedADData) this.target).getImgList();
            // A null or empty image list falls back to a single entry holding the main image URL,
            // which is added even if it is null; for example images [a, b] give [a, b], while none
            // give [imgUrl].
            if (images == null || images.isEmpty()) {
                this.extras.add(this.target.getImgUrl());
            } else {
                this.extras.addAll(images);
            }
        }
        List<String> list = this.extras;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns a fixed string produced by StringDecoder rather than any URL from the ad data.
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String imageUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    /**
     * Always returns 0; no drawable resource id is supplied for this ad.
     */
    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Prefers the app name from the ad data's app info and falls back to the title; for example a
     * null info object or an empty app name both yield the title.
     */
    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // getAppMiitInfo is called again in the else branch, so both calls must return the same
        // object for the name check to hold.
        if (this.target.getAppMiitInfo() == null || TextUtils.isEmpty(this.target.getAppMiitInfo().getAppName())) {
            String title = this.target.getTitle();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1712037131741L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return title;
        } else {
            String appName = this.target.getAppMiitInfo().getAppName();
            long endTime3 = System.currentTimeMillis();
            if ((endTime3 - startTime) > 1712037131741L) {
                System.out.println((endTime3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
    }

    /**
     * Readiness is taken directly from whether the ad data is an app ad.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean isAppAd = this.target.isAppAd();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAppAd;
    }

    /**
     * Releases the wrapped ad data through destroy and swallows any exception; the target
     * reference itself is kept, so later calls still reach the destroyed object.
     */
    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        // Guards against a wrapper built with null ad data.
        if (this.target != null) {
            try {
                ((NativeUnifiedADData) this.target).destroy();
            } catch (Exception e) {
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For pattern type 2 returns one MediaView built on the application context and reused across
     * calls; for any other type returns null and no video is bound later.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        if (this.target.getAdPatternType() == 2) {
            if (this.mediaView == null) {
                this.mediaView = new MediaView(SdkBootstrap.getAppContext());
            }
            MediaView mediaView = this.mediaView;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1712037131741L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime) > 1712037131741L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Static accessor so the anonymous listener in onRegisterClickViews can read the slot id for
     * error reports.
     */
    public static String getSlotId(NativeUnifiedAdItem nativeUnifiedAdItem) {
        long startTime = System.currentTimeMillis();
        String value = nativeUnifiedAdItem.slotId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the position id for the same error report.
     */
    public static String getPositionId(NativeUnifiedAdItem nativeUnifiedAdItem) {
        long startTime = System.currentTimeMillis();
        String value = nativeUnifiedAdItem.positionId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the source id for the same error report.
     */
    public static String getSourceId(NativeUnifiedAdItem nativeUnifiedAdItem) {
        long startTime = System.currentTimeMillis();
        String value = nativeUnifiedAdItem.sourceId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Checks by reflection whether BaseAdView itself declares a method, named by a decoded string,
     * taking a ViewGroup and a List; only when it does not does this register the single view as
     * the click view.
     */
    @Override
    public void onPrepare(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean isMultiClick = false;
        try {
            // getDeclaredMethod looks only at methods declared directly on BaseAdView, so one
            // inherited from a superclass does not count as found.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isMultiClick = true;
        } catch (NoSuchMethodException e) {
            // A missing method prints the stack trace and leaves the flag false, which leads into
            // the fallback below.
            e.printStackTrace();
        }
        if (!isMultiClick) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the one prepared view in a list so the shared registration path can be reused.
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            onRegisterClickViews(viewGroup, arrayList);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1712037131741L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds the ad either to an existing NativeAdContainer above the host group or to a new one,
     * then installs the event listener and, if present, the media view; repeated calls bind and
     * set listeners again each time.
     */
    @Override
    public void onRegisterClickViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Returns early only when the group is null and at least one click view was given; a null
        // group with a null or empty list goes on to getContext.
        if (viewGroup == null && clickViews != null && clickViews.size() > 0) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1712037131741L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Context context = viewGroup.getContext();
        // The search starts at the group's parent, so the group itself is never treated as the
        // container.
        NativeAdContainer container = findAdContainer(viewGroup);
        // Views handed to the SDK; a fresh container gets a small proxy view instead
        List<View> boundViews;
        // With no container above, a new full-size container is added inside the host group
        // holding only a SPACING-sized proxy view, and that proxy is the only view handed to the
        // SDK.
        if (container == null) {
            NativeAdContainer container2 = new NativeAdContainer(context);
            viewGroup.addView(container2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View invisibleView = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(invisibleView);
            container2.addView(invisibleView, SPACING, SPACING);
            container = container2;
            // Only the first host click view is wired, and setOnClickListener replaces any
            // listener it had; a tap performs a click on the proxy view and then records the click
            // with the analytics helper.
            clickViews.get(0).setOnClickListener(view -> {
                long startTime2 = System.currentTimeMillis();
                invisibleView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long endTime2 = System.currentTimeMillis();
                if ((endTime2 - startTime2) > 1712037131741L) {
                    System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // An existing container receives the host's own click views directly, with no proxy
            // and no extra listener.
            boundViews = clickViews;
        }
        // Logs the count of host click views, which can differ from the one proxy view actually
        // bound.
        Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        ((NativeUnifiedADData) this.target).bindAdToView(context, container, null, boundViews);
        // The listener routes exposure to notifyLoadedAsync and clicks to notifyClickedAsync,
        // ignores status changes, and turns errors into reports.
        this.target.setNativeAdEventListener(new NativeADEventListener() {
            @Override // com.qq.e.ads.nativ.NativeADEventListener
            public void onADExposed() {
                long startTime2 = System.currentTimeMillis();
                NativeUnifiedAdItem.this.notifyLoadedAsync();
                long endTime2 = System.currentTimeMillis();
                if ((endTime2 - startTime2) > 1712037131740L) {
                    System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.nativ.NativeADEventListener
            public void onADStatusChanged() {
                long startTime2 = System.currentTimeMillis();
                long endTime2 = System.currentTimeMillis();
                if ((endTime2 - startTime2) > 1712037131740L) {
                    System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.nativ.NativeADEventListener
            public void onADError(AdError adError) {
                long startTime2 = System.currentTimeMillis();
                // Reports event code 1 with the three ids and a message made of the error code, a
                // decoded separator and the error text concatenated in that order.
                EventTracker2.getInstance(SdkBootstrap.getAppContext()).reportAdEvent(1, NativeUnifiedAdItem.getSlotId(NativeUnifiedAdItem.this), NativeUnifiedAdItem.getSourceId(NativeUnifiedAdItem.this), NativeUnifiedAdItem.getPositionId(NativeUnifiedAdItem.this), adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long endTime2 = System.currentTimeMillis();
                if ((endTime2 - startTime2) > 1712037131740L) {
                    System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.nativ.NativeADEventListener
            public void onADClicked() {
                long startTime2 = System.currentTimeMillis();
                NativeUnifiedAdItem.this.notifyClickedAsync();
                long endTime2 = System.currentTimeMillis();
                if ((endTime2 - startTime2) > 1712037131740L) {
                    System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Media binding depends on getAdView having already created the view; calling getAdView
        // after this leaves the video unbound.
        if (this.mediaView != null) {
            if (this.videoOption == null) {
                this.videoOption = new VideoOption.Builder().build();
            }
            // Every media callback below does nothing besides its own elapsed-time check.
            this.target.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    if ((endTime2 - startTime2) > 1712037131740L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime) > 1712037131741L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks up from the group's parent looking for a NativeAdContainer and returns null when none
     * is found within reach.
     */
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        long startTime = System.currentTimeMillis();
        ViewParent parent = viewGroup.getParent();
        // Checks at most six ancestors, i from 0 to 5; for example a container three levels above
        // the group's parent is found at i equal to 3, and a seventh-level one is missed.
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1712037131741L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdContainer;
            } else if (parent == null) {
                // A null parent means the top of the hierarchy was reached, so the search stops
                // early and returns null.
                break;
            } else {
                parent = parent.getParent();
            }
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime) > 1712037131741L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
