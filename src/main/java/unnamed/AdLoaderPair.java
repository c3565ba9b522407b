/*
 * Holds two ad loaders as public, mutable, unchecked fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderPair {
    public AdLoader primary;
    public AdLoader secondary;
}
