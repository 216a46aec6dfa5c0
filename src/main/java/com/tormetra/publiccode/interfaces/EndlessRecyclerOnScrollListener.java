/*
 * Calls onLoadMore when scrolling settles with the list's last item fully visible and the latest
 * scroll step moving down. onScrolled records the direction of each step, and onScrollStateChanged
 * checks it once the state turns idle.
 */
package com.tormetra.publiccode.interfaces;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean scrollingDown = false;

    public EndlessRecyclerOnScrollListener() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The cast requires a LinearLayoutManager or a subclass; any other layout manager makes
        // this throw.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && this.scrollingDown) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Any step with dy of zero or less clears the flag, so a final upward nudge at the bottom
        // does not load more.
        this.scrollingDown = dy > 0;
    }

    public abstract void onLoadMore();
}
