/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with page
 * titles taken from either a String array or a List, depending on which constructor was used.
 */
package come.best.my.wawa.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private List<Fragment> mFragments;
    private List<String> titleList;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.titles = titles;
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleList) {
        super(fm);
        this.mFragments = fragments;
        this.titleList = titleList;
    }
    @Override
    public Fragment getItem(int arg0) {
        return mFragments.get(arg0);
    }
    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The array wins when it was given; otherwise titleList is used, and it must hold a title
        // for every page position.
        return titles == null ? titleList.get(position) : titles[position];
    }
}
