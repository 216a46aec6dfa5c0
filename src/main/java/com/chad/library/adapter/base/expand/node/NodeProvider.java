/*
 * Hands out a tree node on request; the result may be null.
 */
package com.chad.library.adapter.base.expand.node;

import org.jetbrains.annotations.Nullable;

public interface NodeProvider {
    @Nullable
    TreeNode getNode();
}
