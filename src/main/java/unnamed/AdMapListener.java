package unnamed;

import java.util.HashMap;

public interface AdMapListener {
    /**
     * 数据加载完毕
     *
     * @param map 数据
     */
    void onDataLoaded(HashMap<Integer, LoaderEntry> map);

}
