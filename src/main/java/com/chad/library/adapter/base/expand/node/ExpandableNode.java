/*
 * A tree node with an expanded flag, read and set only through final methods; every node starts
 * expanded.
 */
package com.chad.library.adapter.base.expand.node;

public abstract class ExpandableNode extends TreeNode {
    private boolean expanded = true;

    public final boolean isExpanded() {
        return expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
