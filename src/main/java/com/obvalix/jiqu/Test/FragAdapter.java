/*
 * Backs a ViewPager-style pager with a list of fragments, page i showing fragments.get(i) and the
 * page count following the list's size.
 */
package com.obvalix.jiqu.Test;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in order.
 */
public class FragAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so changing the caller's list changes the pages; call
     * notifyDataSetChanged after such a change.
     */
    private List<Fragment> fragments;

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
