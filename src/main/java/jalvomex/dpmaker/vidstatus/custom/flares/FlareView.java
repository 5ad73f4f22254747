/*
 * Custom view that holds one flare built by a factory from an asset path, draws it, and forwards
 * every touch to it before redrawing. The flare is given the view's size and a start position on
 * the first onDraw after each load, once width and height are known; loadFlare resets that step.
 * Size changes are only reported to the optional sizeListener.
 */
package jalvomex.dpmaker.vidstatus.custom.flares;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import belnevio.tari_ben_ne_chodu.FlareFactory;
import belnevio.tari_ben_ne_chodu.Flare;
import belnevio.tari_ben_ne_chodu.FlareSizeListener;

/**
 * A simple View drawn upon to make each flare appear
 */
public class FlareView extends View {
    public Flare flare;              // the loaded flare
    private FlareFactory flareFactory;    // the factory for the flares
    private boolean initialized;          // has the flare been initialized yet
    public FlareSizeListener sizeListener;
    public FlareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        flareFactory = new FlareFactory();
        loadFlare("flares/flares_2/");
    }

    @Override
    public void onDraw(Canvas gc)
    {
        if (!initialized && (flare != null))
        {
            // Size and start position (100, 100) are applied once per loaded flare, not on every
            // draw.
            flare.setViewSize(getWidth(), getHeight());
            flare.setPosition(100, 100);
            initialized = true;
        }

        if (flare != null)
        {
            flare.draw(gc);
        }
    }

    public final void loadFlare(String path)
    {
        if (flare != null)
        {
            // The old flare is destroyed before being replaced, so only one flare is held at a
            // time.
            flare.destroy();
        }

        flare = flareFactory.create(getContext(), path);
        initialized = false;
        invalidate();
    }

    public final void setFlareAlpha(int alpha)
    {
        if (flare != null)
        {
            flare.setAlpha(alpha);
        }
        invalidate();
    }

    /**
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (flare != null)
        {
            flare.handleTouch(event);
        }
        invalidate();

        // Returning true claims the whole gesture, so move and up events keep arriving after the
        // down event.
        return true;
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (sizeListener!=null)
        sizeListener.onSizeChanged();
    }
}
