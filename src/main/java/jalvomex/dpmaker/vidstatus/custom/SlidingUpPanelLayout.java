package jalvomex.dpmaker.vidstatus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import belnevio.tari_ben_ne_chodu.PanelState;

/**
 * Two children: the main content, and a panel over it at the bottom. Collapsed, only the panel's
 * first child (its header) shows below the content; anchored, the panel covers the lower half;
 * expanded, all of it. A tap on the header expands or collapses the panel.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    public PanelState panelState = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelState(PanelState state) {
        panelState = state;
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getHeader().setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                setPanelState(panelState == PanelState.COLLAPSED ? PanelState.EXPANDED : PanelState.COLLAPSED);
            }
        });
    }

    private View getHeader() {
        View panel = getChildAt(1);
        return panel instanceof ViewGroup ? ((ViewGroup) panel).getChildAt(0) : panel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        getChildAt(1).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int mainHeight = Math.max(0, height - getHeader().getMeasuredHeight());
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mainHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View main = getChildAt(0);
        main.layout(0, 0, width, main.getMeasuredHeight());
        int top = panelState == PanelState.EXPANDED ? 0
                : panelState == PanelState.ANCHORED ? height / 2 : main.getMeasuredHeight();
        getChildAt(1).layout(0, top, width, top + height);
    }
}
