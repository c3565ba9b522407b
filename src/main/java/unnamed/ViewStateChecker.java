package unnamed;

import android.view.View;

/**
 * 封装View状态检查
 */
public interface ViewStateChecker {
    
    /**
     * 检查View是否可用
     */
    boolean isViewAvailable(View view);
    
    /**
     * 检查View是否可交互
     */
    boolean isViewInteractive(View view);
}
