/*
 * Supplies a ViewPager with fragments taken by position from a caller-owned list. The count is
 * read live from that list, so the caller can add fragments later and then call
 * notifyDataSetChanged.
 */
package com.talrivel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，列表可在构造后添加，再调用notifyDataSetChanged
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Only the reference is stored, so later changes the caller makes to the list are what
     * getCount and getItem see.
     */
    private final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
