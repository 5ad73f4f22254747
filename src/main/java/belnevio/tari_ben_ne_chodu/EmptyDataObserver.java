package belnevio.tari_ben_ne_chodu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import jalvomex.dpmaker.vidstatus.view.EmptyRecyclerView;

/**
 * Shows the list's empty view while its adapter is missing or holds no items, and hides it otherwise.
 */
public class EmptyDataObserver extends RecyclerView.AdapterDataObserver {
    private final EmptyRecyclerView recyclerView;

    public EmptyDataObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The empty view may be set only after the adapter: check again once the list is attached.
        recyclerView.post(new Runnable() {
            public void run() {
                onChanged();
            }
        });
    }

    @Override
    public void onChanged() {
        View emptyView = EmptyRecyclerView.getEmptyView(recyclerView);
        if (emptyView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
