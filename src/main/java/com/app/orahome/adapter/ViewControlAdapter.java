package com.app.orahome.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the control screen. Hands out the fragment instances it was given, so the caller's
 * list and the pager hold the same objects.
 */
public class ViewControlAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ViewControlAdapter(FragmentManager fm, List<Fragment> fragments) {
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
