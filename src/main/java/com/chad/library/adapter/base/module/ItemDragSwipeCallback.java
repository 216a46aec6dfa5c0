/*
 * Declares the drag and swipe surface for RecyclerView items: enable flags, callbacks that each
 * receive the affected view holder, a drawing hook, and attach calls for a RecyclerView and for a
 * single BaseViewHolder. onItemMove takes both the dragged holder and the holder it moves onto.
 * The enable checks and both attach calls are final, so subclasses cannot override them.
 */
package com.chad.library.adapter.base.module;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemDragSwipeCallback {
    public final boolean isLongPressDragEnabled() {
        throw null;
    }

    public boolean isItemViewSwipeEnabled() {
        throw null;
    }

    public void onItemMove(@NotNull RecyclerView.ViewHolder from, @NotNull RecyclerView.ViewHolder to) {
        throw null;
    }

    public void onItemDragStart(@NotNull RecyclerView.ViewHolder viewHolder) {
        throw null;
    }

    public void onItemDragEnd(@NotNull RecyclerView.ViewHolder viewHolder) {
        throw null;
    }

    public void onItemSelected(@NotNull RecyclerView.ViewHolder viewHolder) {
        throw null;
    }

    public void onItemCleared(@NotNull RecyclerView.ViewHolder viewHolder) {
        throw null;
    }

    public void onItemSwiped(@NotNull RecyclerView.ViewHolder viewHolder) {
        throw null;
    }

    /**
     * Canvas and holder are both nullable here, unlike in the other callbacks; dX and dY carry the
     * horizontal and vertical offsets of the drawn item.
     */
    public void onChildDraw(@Nullable Canvas canvas, @Nullable RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        throw null;
    }

    public final boolean isItemDragEnabled() {
        throw null;
    }

    public final void attachToRecyclerView(@NotNull RecyclerView recyclerView) {
        throw null;
    }

    public final void attachHolder(@NotNull BaseViewHolder holder) {
        throw null;
    }
}
