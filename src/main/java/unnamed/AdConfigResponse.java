/*
 * Holds the preset ad strategy as a list of position items, each turned into a loader parameter on
 * demand.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * The preset ad strategy: one item per group of positions.
 */
public class AdConfigResponse {
    public List<PositionItem> items;
    public boolean debugMode;
    public boolean cacheEnabled;

    /** The preset config of the positions named in tags. */
    public static class PositionItem {
        public PositionConfigBean positionConfig;
        public List<String> tags;
        public int adPositionType;

        /**
         * Copies only positionConfig and the given cacheEnabled into a fresh holder; tags and
         * adPositionType are not carried over.
         */
        public PositionConfigHolder toLoaderParam(boolean cacheEnabled) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.setConfig(positionConfig);
            holder.cacheEnabled = cacheEnabled;
            return holder;
        }
    }
}
