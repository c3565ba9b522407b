/*
 * Receives an ad component's events through methods that do nothing unless a caller overrides
 * them. Six of the component's callbacks forward to an alias, for example onError to onAdFailed
 * and onAdShowed to onAdShown, so a caller may override either the component's name or the alias.
 */
package unnamed;

/**
 * Listener of an ad component's events. Each method does nothing by default; a caller overrides the ones it needs.
 * The component (AdWrapper) reports under its own names; where a caller knows the same event under another name,
 * the component's name hands on to it.
 */
public class AdComponentListener {

    /** The ad has loaded. */
    public void onAdLoaded() {
        // Overriding onAdLoaded without calling super stops onLoaded from firing; the same holds
        // for every forwarding method in this class.
        onLoaded();
    }

    public void onLoaded() {
    }

    /** The load (or the request) failed. */
    public void onError(String message) {
        onAdFailed(message);
    }

    public void onAdFailed(String message) {
    }

    public void onLoadFailed() {
    }

    /** The ad is on screen. */
    public void onAdShowed() {
        onAdShown();
    }

    public void onAdShown() {
    }

    public void onAdShowFailed() {
    }

    public void onAdExposed() {
    }

    public void onAdPreloaded() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdClosed(ItemInfo itemInfo) {
    }

    public void onAdHidden() {
    }

    public void onAdPaused() {
    }

    public void onAdCancelled() {
    }

    public void onAdTimeout() {
    }

    /** The video was skipped. */
    public void onSkippedVideo() {
        onAdSkipped();
    }

    public void onAdSkipped() {
    }

    /** The video played to its end. */
    public void onVideoFinished() {
        onAdFinished();
    }

    public void onAdFinished() {
    }

    /** The reward is granted. */
    public void onRewardFinish(RewardResult result) {
        // The RewardResult is not passed on, so a caller that needs it must override
        // onRewardFinish itself.
        onAdRewarded();
    }

    public void onAdRewarded() {
    }

    /** The result of one item of the component (its index and name). */
    public void onItemResult(ItemInfo itemInfo) {
    }

    /** A reward request answered. */
    public void onSuccess(String result) {
    }

    /** A reward request is done. */
    public void onComplete() {
    }
}
