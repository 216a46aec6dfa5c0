/*
 * Exposes load-more controls alongside view holder binding: the LoadMoreModule itself, calls that
 * mark loading as ended or failed, the current LoadMoreStatus, a threshold setting and a loading
 * check. Every method is final, so subclasses cannot override them.
 */
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class QuickAdapter {

    @NotNull
    public final LoadMoreModule getLoadMoreModule() {
        throw null;
    }

    public final void loadMoreEnd() {
        throw null;
    }

    public final void loadMoreFailed() {
        throw null;
    }

    @NotNull
    public final LoadMoreStatus getLoadMoreStatus() {
        throw null;
    }

    public final void setLoadMoreThreshold(int i) {
        throw null;
    }

    public final boolean isLoading() {
        throw null;
    }

    public final void bindViewHolder(@NotNull BaseViewHolder baseViewHolder) {
        throw null;
    }
}
