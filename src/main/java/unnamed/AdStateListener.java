package unnamed;

/**
 * 广告状态变更
 */
public interface AdStateListener {

    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;

    /**
     * 根据广告状态来定
     * @param state state
     */
    void onStateChanged(int state);
}
