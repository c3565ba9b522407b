/*
 * Declares an ad queue contract: ad type, id replacement, position checks, refresh, and
 * listener-gated show or dismiss checks.
 */
package unnamed;

import java.util.List;

public interface AdQueue {
    int getAdType();

    void updateIds(List<Integer> adIds);

    boolean isPositionValid(int position);

    void refresh();

    boolean canShow(TaskListener listener);

    boolean canDismiss(TaskListener listener);
}
