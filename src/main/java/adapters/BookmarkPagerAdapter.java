/*
 * Supplies the bookmark tab pager with pages registered through addFragment. Fragments and titles
 * sit in two parallel lists filled together, so a page's title always shares its position and
 * getCount follows the fragment list.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The bookmark tabs' pages, each with its title. */
public final class BookmarkPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public BookmarkPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the page on screen reaches the resumed state, while the pages
        // beside it stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
