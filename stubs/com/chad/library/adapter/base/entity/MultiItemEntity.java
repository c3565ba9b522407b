// Stand-in for BRVAH (BaseRecyclerViewAdapterHelper 2.x) MultiItemEntity: the library is not served on Maven Central.
package com.chad.library.adapter.base.entity;

/** A list item that tells which item layout type it takes. */
public interface MultiItemEntity {
    int getItemType();
}
