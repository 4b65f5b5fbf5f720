// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity),
// which is not served by Maven Central.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a multi-type adapter which row type (layout) it needs.
 */
public interface MultiItemEntity {
    int getItemType();
}
