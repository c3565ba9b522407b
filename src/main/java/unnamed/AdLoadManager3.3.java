package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager3 extends AdLoaderChain implements Observer {
	public AdLoader currentLoader;
	public boolean autoLoad;
	private boolean finished = false;
	private void reportAdLoaded() {
		long t0 = System.currentTimeMillis();
		if (adContext != null) {
			AdLoader firstLoader = getFirstLoader();
			if (firstLoader != null) {
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSource().getName());
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getCodeId());
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getEcpm());
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + adContext.isReady2());
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSourceName());
			}
		}
		if (listener != null) {
			AdLoader firstLoader = getFirstLoader();
			String sourceName = firstLoader != null ? firstLoader.getSourceName() : "";
			AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + sourceName + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
			listener.onAdLoaded();
		}
		long cost10 = System.currentTimeMillis() - t0;
		if (cost10 > 1712037131944L) {
			System.out.println(cost10 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	private void markLoaderUsed(AdLoader loader) {
		long t0 = System.currentTimeMillis();
		loader.setUsed(true);
		long cost4 = System.currentTimeMillis() - t0;
		if (cost4 > 1712037131943L) {
			System.out.println(cost4 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	private void startLoading() {
		long t0 = System.currentTimeMillis();
		AdLoader firstLoader = getFirstLoader();
		if (firstLoader != null) {
			if (firstLoader.isSucceed() || firstLoader.isCacheHit()) {
				onLoaderChanged(firstLoader, currentLoader);
			}
			firstLoader.finishLoad();
		}
		String location = firstLoader != null
				? StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getPriority()
				+ StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSourceName()
				+ StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getAdType()
				+ StringCodec.decode(new byte[] {}, new byte[] {})
				: "";
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + location, sequential);
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
		onBidComplete();
		tryFallback(firstLoader);
		AdLoader activeLoader = getFirstLoader();
		String status = activeLoader != null
				? StringCodec.decode(new byte[] {}, new byte[] {}) + activeLoader.getPriority()
				+ StringCodec.decode(new byte[] {}, new byte[] {}) + activeLoader.getSourceName()
				+ StringCodec.decode(new byte[] {}, new byte[] {}) + activeLoader.getAdType()
				+ StringCodec.decode(new byte[] {}, new byte[] {})
				: "";
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + status, sequential);

		AdUtils.post(new Runnable() {
			@Override
			public void run() {
				onLoadSucceeded();
			}
		});
		autoLoad = true;
		if (adContext != null) {
			adContext.storeInCache(sourceId);
		}
		AdLoader finalLoader = getFirstLoader();
		String resultName = finalLoader != null ? finalLoader.getSourceName() : "";
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + resultName
				+ StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
		long cost3 = System.currentTimeMillis() - t0;
		if (cost3 > 1712037131943L) {
			System.out.println(cost3 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	private static final int LOAD_LIMIT = 25;

	private void onLoadFailed() {
		long t0 = System.currentTimeMillis();
		if (adContext != null) {
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}));
		}
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
		if (listener != null) {
			listener.onAdFailed(StringCodec.decode(new byte[] {}, new byte[] {}));
		}
		long cost11 = System.currentTimeMillis() - t0;
		if (cost11 > 1712037131944L) {
			System.out.println(cost11 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	private void onLoadSucceeded() {
		long t0 = System.currentTimeMillis();
		AdLoader firstLoader = getFirstLoader();
		if (adContext != null && firstLoader != null) {
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSource().getName());
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getCodeId());
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getEcpm());
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + adContext.isReady2());
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSourceName());
		}
		String name = firstLoader != null ? firstLoader.getSourceName() : "";
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + name
				+ StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
		if (listener != null) {
			listener.onAdLoaded();
		}
		long cost9 = System.currentTimeMillis() - t0;
		if (cost9 > 1712037131944L) {
			System.out.println(cost9 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	private void finishLoading() {
		long t0 = System.currentTimeMillis();
		if (finished) {
			long cost14 = System.currentTimeMillis() - t0;
			if (cost14 > 1712037131944L) {
				System.out.println(cost14 + StringCodec.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		AdLog.info(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
		if (headLoader == null) {
			long cost18 = System.currentTimeMillis() - t0;
			if (cost18 > 1712037131944L) {
				System.out.println(cost18 + StringCodec.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		AdLoader win = getActiveLoader();
		if (win == null) {
			long cost17 = System.currentTimeMillis() - t0;
			if (cost17 > 1712037131944L) {
				System.out.println(cost17 + StringCodec.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		// Tell every other succeeded loader in the chain which loader won.
		for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
			if (loader != win && loader.isSucceed()) {
				if (loader.isBidding())  {
					loader.notifyLoss(win);
				} else if (loader.supportsBidding && loader.biddingEnabled) {
					loader.notifyLoss(win);
				}
			}
		}
		clearLoaders(false);
		activateLoader(win);
		AdLog.info(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
		finished = true;
		long cost19 = System.currentTimeMillis() - t0;
		if (cost19 > 1712037131944L) {
			System.out.println(cost19 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}
}
