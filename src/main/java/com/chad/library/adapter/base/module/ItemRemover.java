/*
 * Exposes a single operation that removes the entry at an index.
 */
package com.chad.library.adapter.base.module;

public class ItemRemover {
    public final void removeAt(int i) {
        throw null;
    }
}
