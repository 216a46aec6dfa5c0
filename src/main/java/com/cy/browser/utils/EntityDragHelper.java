/*
 * Builds an ItemTouchHelper that lets the user reorder a list of PageRecord items by dragging,
 * keeping the list, the adapter and a shared reorder flag in step. onMove rearranges the list and
 * reports each step to the adapter, while the fields on this helper remember where the whole
 * gesture started and where it last landed. On release, clearView compares those positions, sets
 * BrowserApplication.homeItemsReordered, resets the fields and refreshes the adapter. Callbacks
 * created by the same helper share these fields.
 */
package com.cy.browser.utils;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.entity.PageRecord;

import java.util.List;

public class EntityDragHelper {

    private boolean moved = false;
    private int fromPosition = -1;
    private int toPosition = -1;


    public ItemTouchHelper createDragHelper(final RecyclerView recyclerView, final RecyclerView.Adapter adapter, final List<PageRecord> entities) {
        return new ItemTouchHelper(new ItemTouchHelper.Callback() {

            // Long-press start is off, so the caller must begin each drag itself, for example with
            // startDrag on the returned helper.
            @Override
            public boolean isLongPressDragEnabled() {

                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = 0;
                // The grid check must come first because GridLayoutManager is a subclass of
                // LinearLayoutManager. Grids drag in four directions and lists only up and down,
                // while any other layout manager gets 0, which disables dragging.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    return 0;
                }
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int sourcePos = source.getAdapterPosition();
                int targetPos = target.getAdapterPosition();

                moved = true;
                // Only the first step of a gesture sets fromPosition, while toPosition follows
                // every step, so together they give the net move.
                fromPosition = (fromPosition == -1) ? sourcePos : fromPosition;
                toPosition = targetPos;

                // Adjacent swaps slide the dragged item to the target and shift the items in
                // between by one. For source 1 and target 4 the swaps are 1-2, 2-3 and 3-4, so the
                // item ends at 4 and the old items at 2 to 4 move to 1 to 3.
                if (sourcePos < targetPos) {
                    for (int i = sourcePos; i < targetPos; i++) {
                        java.util.Collections.swap(entities, i, i + 1);
                    }
                } else {
                    for (int i = sourcePos; i > targetPos; i--) {
                        java.util.Collections.swap(entities, i, i - 1);
                    }
                }

                adapter.notifyItemMoved(sourcePos, targetPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void clearView(RecyclerView view, RecyclerView.ViewHolder viewHolder) {
                super.clearView(view, viewHolder);

                // The flag reflects only the net move: dragging from 2 to 5 and back to 2 leaves
                // both positions at 2, so the flag becomes false even though the list was touched.
                if (moved && fromPosition >=0 && toPosition >=0 && fromPosition != toPosition) {
                    BrowserApplication.homeItemsReordered = true;
                }else {
                    BrowserApplication.homeItemsReordered = false;
                }
                moved = false;
                fromPosition = -1;
                toPosition = -1;
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);

                // RecyclerView rejects adapter notifications while it is computing layout, so in
                // that case the refresh is posted to run afterwards. This check uses the
                // RecyclerView given to createDragHelper, not the one passed to clearView.
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A picked-up item gets a white background at alpha 220 of 255, and clearView sets
                // it back to transparent on release.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                    viewHolder.itemView.getBackground().setAlpha(220);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }
        });

    }

}
