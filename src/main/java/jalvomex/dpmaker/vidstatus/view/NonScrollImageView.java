/*
 * Image view that turns down every request to bring a rectangle of itself on screen, so its
 * ancestors, such as scroll views, are never asked to scroll toward it.
 */
package jalvomex.dpmaker.vidstatus.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An {@link android.widget.ImageView} that can't be scrolled to.
 */
public class NonScrollImageView extends AppCompatImageView {
    public NonScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false skips the default walk up the parent chain and reports that no scroll took
     * place.
     */
    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        return false;
    }
}
