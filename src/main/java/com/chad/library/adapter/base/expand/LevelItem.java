/*
 * Gives each item an integer nesting level through one getter.
 */
package com.chad.library.adapter.base.expand;

public interface LevelItem {
    int getItemLevel();
}
