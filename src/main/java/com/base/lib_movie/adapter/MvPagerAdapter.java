/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager; getItem returns the stored instance
 * at the position instead of creating one. The page count is the list size, so the list must not
 * shrink while the pager uses it.
 */
package com.base.lib_movie.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MvPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> items;

    public MvPagerAdapter(List<Fragment> items, FragmentManager fm) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

}
