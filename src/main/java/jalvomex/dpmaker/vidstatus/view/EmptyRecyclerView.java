/*
 * RecyclerView that keeps one EmptyDataObserver, built around this view, registered on whichever
 * adapter it currently holds, and exposes a public emptyView slot that the observer reads through
 * the static accessor. setAdapter moves the observer from the old adapter to the new one.
 */
package jalvomex.dpmaker.vidstatus.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import belnevio.tari_ben_ne_chodu.EmptyDataObserver;

public class EmptyRecyclerView extends RecyclerView {

    public View emptyView;

    private RecyclerView.AdapterDataObserver emptyObserver = new EmptyDataObserver(this);

    // Lets the data observer reach the empty view.
    public static View getEmptyView(EmptyRecyclerView view) {
        return view.emptyView;
    }

    public EmptyRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops the old adapter from still notifying this view. The closing
        // onChanged call runs the observer once for the new adapter, or for none, without waiting
        // for a data change.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }

        emptyObserver.onChanged();
    }
}
