package come.best.my.wawa.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * FragmentAdapter without titles: the screens using it draw their tab titles with a MagicIndicator.
 */
public class ViewPagerAdapter extends FragmentAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The cast selects the String[] titles parameter for the null, so there are no titles.
        super(fm, fragments, (String[]) null);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null for every page, since tab titles come from elsewhere.
        return null;
    }
}
