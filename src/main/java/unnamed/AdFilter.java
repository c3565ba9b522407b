/*
 * Declares one predicate that decides whether an AdRequest2 passes.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdFilter {
    boolean accept(@NonNull AdRequest2 request);
}
