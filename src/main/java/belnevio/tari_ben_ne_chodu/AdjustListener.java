package belnevio.tari_ben_ne_chodu;

import dallavan.com.lib_filter.filter.FilterFragment;

/**
 * The adjust screen hands its result back like a filter, through backPressFilter.
 */
public interface AdjustListener extends FilterFragment.HandleBackFilter {
}
