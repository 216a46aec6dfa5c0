/*
 * Base tree node whose subclasses supply the child list, which may be null.
 */
package com.chad.library.adapter.base.expand.node;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class TreeNode {
    @Nullable
    public abstract List<TreeNode> getChildNode();
}
