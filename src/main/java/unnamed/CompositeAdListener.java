/*
 * Fans one set of ad and loading events out to an optional primary AdCallback2 and a list of
 * further AdCallback2 targets. Every forwarding method calls the primary first and then each list
 * entry in iteration order, skipping null entries and accepting a null list. There is no
 * try/catch, so an exception thrown by one target stops delivery to the targets after it.
 * Loading-specific events reach only targets that also implement LoadingCallback, and onAdReward
 * is routed through onSizeReady, so those targets see a size-ready call before their reward call.
 * The primary can be replaced later through setPrimary, while the list reference is kept exactly
 * as given.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements LoadingCallback {
    /**
     * Not final: setPrimary replaces it, and each dispatch reads the current value, so a swap
     * affects only events delivered afterwards.
     */
    private AdCallback2 primary;

    /**
     * Stored as passed in, not copied, and iterated again on every dispatch, so later changes the
     * caller makes to the list show up in the next event. When null, only the primary is notified.
     */
    private final List<AdCallback2> listeners;

    /**
     * Leaves the primary null, so events go only to the list until setPrimary is called.
     */
    public CompositeAdListener(List<AdCallback2> listeners) {
        this(null, listeners);
    }

    public CompositeAdListener(AdCallback2 primary,
            List<AdCallback2> listeners) {
        this.primary = primary;
        this.listeners = listeners;
    }

    @Override
    public void onAdReward() {
        long startTime = System.currentTimeMillis();
        // A reward is reported by building a CodeLabel with code -500 and an empty label and
        // passing it to onSizeReady, which does the real fan-out. A LoadingCallback target
        // therefore gets onSizeReady with this label immediately before its onAdReward.
        CodeLabel codeLabel = new CodeLabel();
        codeLabel.setCode(-500);
        codeLabel.setLabel("");
        onSizeReady(codeLabel);
        // Measures the time spent dispatching and prints it only when it exceeds the fixed
        // threshold; the same tail ends every method here.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdImpression() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdImpression();
        }
        // A null list counts as no extra targets, and a null entry is skipped rather than failing
        // the whole dispatch.
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdImpression();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onSizeReady(CodeLabel codeLabel) {
        long startTime = System.currentTimeMillis();
        // For each target, the size-ready call (when supported) comes before onAdReward. Plain
        // AdCallback2 targets still receive onAdReward. Example: with a list holding one plain
        // AdCallback2 and one LoadingCallback, the first gets only onAdReward and the second gets
        // onSizeReady and then onAdReward.
        if (primary != null) {
            if (primary instanceof LoadingCallback) {
                ((LoadingCallback) primary).onSizeReady(codeLabel);
            }
            if (primary != null) {
                primary.onAdReward();
            }
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof LoadingCallback) {
                        ((LoadingCallback) listener)
                                .onSizeReady(codeLabel);
                    }
                    listener.onAdReward();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdClicked();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdClosed();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Passing null stops events to the primary; the list keeps receiving them.
     */
    public void setPrimary(AdCallback2 primary) {
        long startTime = System.currentTimeMillis();
        this.primary = primary;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLoadingComplete(EmptyHolder event) {
        long startTime = System.currentTimeMillis();
        // Only targets that implement LoadingCallback get this event. Plain AdCallback2 targets
        // are skipped silently, unlike in onSizeReady, where they still get a reward call.
        if (primary != null && primary instanceof LoadingCallback) {
            ((LoadingCallback) primary).onLoadingComplete(event);
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null && listener instanceof LoadingCallback) {
                    ((LoadingCallback) listener).onLoadingComplete(event);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdFailed(String reason) {
        long startTime = System.currentTimeMillis();
        // The reason string is handed unchanged, null included, to every target.
        if (primary != null) {
            primary.onAdFailed(reason);
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(reason);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdExpired() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdExpired();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdExpired();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onSizeUpdated(CodeLabel codeLabel) {
        long startTime = System.currentTimeMillis();
        // Unlike onSizeReady, no onAdReward follows here, so a size update does not produce a
        // reward call on any target.
        if (primary != null && primary instanceof LoadingCallback) {
            ((LoadingCallback) primary).onSizeUpdated(codeLabel);
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null && listener instanceof LoadingCallback) {
                    ((LoadingCallback) listener)
                            .onSizeUpdated(codeLabel);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdLoaded();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        if (primary != null) {
            primary.onAdShown();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdShown();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdRendered() {
        long startTime = System.currentTimeMillis();
        // Same primary-then-list order and null guards as the other plain events. A new event
        // added to this class needs the same shape to reach every target.
        if (primary != null) {
            primary.onAdRendered();
        }
        if (listeners != null) {
            for (AdCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onAdRendered();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131940L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
