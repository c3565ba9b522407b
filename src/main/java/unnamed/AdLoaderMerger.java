package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存中的加载器被替换时，把它所属的请求交给替换它的加载器
 */
public class AdLoaderMerger {

    public static void merge(AdLoader loader, AdLoader replacement) {
        if (replacement != null && replacement.getAdTask() == null) {
            replacement.setAdTask(loader.getAdTask());
        }
    }
}
