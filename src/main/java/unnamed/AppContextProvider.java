package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 提供 Application 与 Context
 */
public interface AppContextProvider {

    /**
     * 初始化
     */
    void init(Application app);

    /**
     * 获取 Context
     */
    Context getContext();

    /**
     * 获取 Application 对象
     */
    Application getApplication();
}
