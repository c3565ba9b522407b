/*
 * A contract for owning one dialog through its life: showing, dismissing, refreshing, exposing the
 * BaseAntiDialog instance and releasing it.
 */
package unnamed;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * 处理弹窗方法
 */
public interface DialogController {

    /**
     * 显示弹窗
     */
    void showDialog();

    /**
     * 消失弹窗
     */
    void dismissDialog();

    /**
     * 更新dialog
     */
    void refreshDialog();

    BaseAntiDialog getDialog();

    /**
     * 销毁弹窗
     */
    void releaseDialog();
}
