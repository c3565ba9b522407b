/*
 * Stamps ad loaders whose source name matches a fixed string with a shared tag and a per-instance
 * random session id, logging each step. tagLoader handles one loader and captures the tag from the
 * first matching loader it sees. tagLoaders walks a whole AdLoaderChain and stamps every matching
 * loader with whatever tag has been captured so far. Call tagLoader on a matching loader before
 * tagLoaders, or the chain is stamped with a null tag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTracker {

    /**
     * Stays null until tagLoader meets its first matching loader; after that it is never replaced,
     * so the first loader's tag wins.
     */
    private String loaderTag = null;
    /**
     * Fixed for the life of this tracker, so every loader it stamps shares one session id.
     */
    private int sessionId;

    public AdLoadTracker(String name) {
        // IdGenerator supplies the id once, and it is logged with the tracker name.
        sessionId = IdGenerator.randomId();
        Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
    }

    public void tagLoaders(AdLoaderChain loaderGroup, String strategyId) {
        long start = System.currentTimeMillis();
        Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderTag);
        // A null group yields a null loader, so the loop is skipped and nothing is stamped.
        AdLoader loader = loaderGroup != null ? loaderGroup.headLoader : null;
        while (loader != null) {
            // Loaders without source info get a null name, which never equals the constant, so
            // they are skipped.
            String strat = loader.getSourceInfo() != null ? loader.getSourceInfo().getSourceName() : null;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strat)) {
                loader.trackerTag = loaderTag;
                loader.trackerSessionId = sessionId;
            }
            // Walks the singly linked chain until getNextLoader returns null.
            loader = loader.getNextLoader();
        }
        long costInMillis = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds this fixed threshold.
        if (costInMillis > 1712037131972L) {
            System.out.println(costInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void tagLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A null loader or missing source info returns early, after the same timing check.
        if (loader == null || loader.getSourceInfo() == null) {
            long costInMillis = System.currentTimeMillis() - start;
            if (costInMillis > 1712037131972L) {
                System.out.println(costInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only loaders with the matching source name are captured or stamped.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getSourceInfo().getSourceName())) {
            if (loaderTag == null) {
                loaderTag = loader.getLoaderTag();
                Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderTag);
            }
            loader.trackerTag = loaderTag;
            loader.trackerSessionId = sessionId;
        }
        long costInMillis = System.currentTimeMillis() - start;
        if (costInMillis > 1712037131972L) {
            System.out.println(costInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
