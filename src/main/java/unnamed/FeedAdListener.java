/*
 * Combines EndBoundAnchorCallback and OnRefreshStateListener and adds paired callbacks for a
 * RefreshHeader and a NoMoreDataHandler footer. Each header callback (loaded, moving, state
 * change, progress) has a footer counterpart.
 */
package unnamed;

public interface FeedAdListener extends EndBoundAnchorCallback, OnRefreshStateListener {
  void onItemLoaded(RefreshHeader layout, boolean success);

  /**
   * Reports whether the user is dragging, the drag percent and pixel offset, and the header's
   * height and maximum drag height.
   */
  void onItemMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                    int headerHeight, int maxDragHeight);

  void onFooterMoving(NoMoreDataHandler footer, boolean isDragging, float percent, int offset,
                      int footerHeight, int maxDragHeight);

  void onItemScrolled(RefreshHeader layout, int oldState, int newState);
  void onFooterScrolled(NoMoreDataHandler footer, int oldState, int newState);

  void onFooterFinished(NoMoreDataHandler footer, boolean success);

  void onItemProgress(RefreshHeader layout, int progress, int maxProgress);

  void onFooterProgress(NoMoreDataHandler header, int progress, int maxProgress);
}
