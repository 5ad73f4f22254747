/*
 * Catches an IndexOutOfBoundsException thrown during the superclass's child layout and only logs
 * it, so one bad pass does not crash the app.
 */
package jalvomex.dpmaker.vidstatus.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A LinearLayoutManager that tolerates an inconsistent adapter state during layout.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is not rethrown, so the RecyclerView gets no sign that this layout
            // pass stopped partway.
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
