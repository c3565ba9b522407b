/*
 * Callbacks for a feed page load; onLoaded receives the loader itself and the page's titles.
 */
package com.talratra.guang.content.base.info;

import java.util.List;

/** Result of loading a page of the content feed. */
public interface InfoListener {

    void onLoadFailed(String message);

    void onLoaded(InfoLoader loader, List<String> articles);
}
