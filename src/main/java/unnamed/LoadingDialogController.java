package unnamed;

/**
 * 支持显示和隐藏对话框
 */
public interface LoadingDialogController {
    /**
     * 显示对话框
     */
    void showDialog();

    /**
     * 隐藏对话框
     */
    void hideDialog();
}
