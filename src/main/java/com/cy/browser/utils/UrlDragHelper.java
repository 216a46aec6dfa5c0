/*
 * Builds an ItemTouchHelper that lets the user reorder a list of UrlEntity items by dragging. On
 * release, it hands the net move to UrlOrderUtils.moveUrl together with the dao and timestamp
 * given at creation. onMove rearranges the list and notifies the adapter step by step, while
 * fields on this helper record the gesture's first source and latest target. clearView reads them
 * once, resets them and refreshes the whole adapter.
 */
package com.cy.browser.utils;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.database.BrowserDao;
import com.tormetra.publiccode.entity.UrlEntity;

import java.util.ArrayList;

public class UrlDragHelper {

    private boolean moved = false;
    private int fromPosition = -1;
    private int toPosition = -1;


    public ItemTouchHelper createDragHelper(final RecyclerView.Adapter adapter, final ArrayList<UrlEntity> urls, final BrowserDao dao, final long timestamp) {
        return new ItemTouchHelper(new ItemTouchHelper.Callback() {

            // Long-press start is off, so a drag begins only when the caller starts it on the
            // returned helper.
            @Override
            public boolean isLongPressDragEnabled() {

                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = 0;
                // This is checked before LinearLayoutManager because a GridLayoutManager is also
                // one. Any other layout manager returns 0 and cannot drag.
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
                // fromPosition is set only on the first step of a gesture, while toPosition tracks
                // the latest target, so a drag from 0 to 1 to 2 leaves 0 and 2.
                fromPosition = (fromPosition == -1) ? sourcePos : fromPosition;
                toPosition = targetPos;

                // Adjacent swaps move the dragged item and shift each item in between by one;
                // moving from source 3 to target 1 swaps 3-2 and then 2-1.
                if (sourcePos < targetPos) {
                    for (int i = sourcePos; i < targetPos; i++) {
                        java.util.Collections.swap(urls, i, i + 1);
                    }
                } else {
                    for (int i = sourcePos; i > targetPos; i--) {
                        java.util.Collections.swap(urls, i, i - 1);
                    }
                }

                adapter.notifyItemMoved(sourcePos, targetPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);

                try {
                    // A drag that ends where it started, such as 4 to 6 and back to 4, has equal
                    // positions and is not passed on.
                    if (moved && fromPosition >=0 && toPosition >=0 && fromPosition != toPosition) {
                        UrlOrderUtils.moveUrl(fromPosition, toPosition, dao, timestamp);
                    }
                    moved = false;
                    fromPosition = -1;
                    toPosition = -1;
                    viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);

                    adapter.notifyDataSetChanged();
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // The picked-up item is tinted gray in night mode and white otherwise, at
                    // alpha 220 of 255, and clearView sets it back to transparent on release.
                    viewHolder.itemView.setBackgroundColor(BrowserApplication.nightMode ? Color.GRAY : Color.WHITE);
                    viewHolder.itemView.getBackground().setAlpha(220);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }
        });

    }

}
