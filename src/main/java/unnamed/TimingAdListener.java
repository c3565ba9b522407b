/*
 * Answers loading and ad lifecycle callbacks with one repeated body. Each handler reads the wall
 * clock twice back to back and subtracts the two readings. It prints that difference plus a
 * decoded suffix only when the difference passes a fixed threshold. The handlers hold no fields
 * and share no state, so they need no call order, and none of them reads the argument it receives.
 */
package unnamed;

/**
 * Has no fields. Its only dependency is StringDecoder, which a handler calls just when its branch
 * is taken.
 */
public class TimingAdListener implements LoadingCallback {
	@Override
	public void onAdShown() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		// The threshold is 1712037131930 + 10 = 1712037131940 milliseconds, and elapsed is only
		// the gap between two adjacent currentTimeMillis reads. The print runs only if that gap
		// exceeds this sum. currentTimeMillis follows the system clock, so a backward clock
		// adjustment between the reads makes elapsed negative.
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	@Override
	public void onLoadingComplete(EmptyHolder duration) {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	@Override
	public void onSizeReady(CodeLabel camera) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

	@Override
	public void onAdExpired() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

	@Override
	public void onSizeUpdated(CodeLabel camera) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

	@Override
	public void onAdRendered() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	@Override
    public void onAdReward() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	@Override
    public void onAdImpression() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	@Override
    public void onAdClicked() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	@Override
	public void onAdClosed() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	@Override
    public void onAdFailed(String message) {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

    @Override
    public void onAdLoaded() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

    @Override
    public void onSkippedVideo() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1712037131930L + 10L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

}
