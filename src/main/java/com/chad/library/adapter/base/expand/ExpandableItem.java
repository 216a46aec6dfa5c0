/*
 * Marks an item as expandable; its level comes from LevelItem.
 */
package com.chad.library.adapter.base.expand;

public interface ExpandableItem extends LevelItem {
}
