/*
 * Keeps two parallel lists, the pages and their titles. addFragment fills both together, so one
 * index gives a page and its title. The pager reads them through getItem, getCount and
 * getPageTitle.
 */
package belnevio.tari_ben_ne_chodu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jalvomex.dpmaker.vidstatus.activity.PreviewActivity;

/** The preview's tab pages, in the order they are added. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * The activity argument is not kept. Only the fragment manager goes to the superclass.
     */
    public TabPagerAdapter(PreviewActivity activity, FragmentManager fm) {
        super(fm);
    }

    /**
     * Call this once per tab, before the pager asks for a count. An index past the last added page
     * makes getItem and getPageTitle throw.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public int getCount() {
        return this.fragments.size();
    }

    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
