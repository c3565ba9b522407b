/*
 * Gives one loader's ad task to each other loader that has none, skipping nulls and the loader
 * itself, so a task already held is never overwritten.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个加载器取代其他加载器时，把它所属的请求交给尚无请求的那些加载器
 */
public class AdLoaderMerger {

    public static void merge(AdLoader loader, AdLoader... others) {
        for (AdLoader other : others) {
            if (other != null && other != loader && other.getAdTask() == null) {
                other.setAdTask(loader.getAdTask());
            }
        }
    }
}
