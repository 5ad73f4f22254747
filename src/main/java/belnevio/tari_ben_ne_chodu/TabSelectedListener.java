/*
 * Toggles the selected state of a tab's custom view as the tab layout reports selection changes.
 * Tabs without a custom view are left as they are.
 */
package belnevio.tari_ben_ne_chodu;

import android.support.design.widget.TabLayout;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** Marks the chosen tab's own view selected, so its icon shows the selected state. */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final PreviewActivity activity;

    public TabSelectedListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            tab.getCustomView().setSelected(true);
        }
    }

    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            tab.getCustomView().setSelected(false);
        }
    }

    /**
     * Reselecting a tab does nothing, because its view is already marked selected.
     */
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
