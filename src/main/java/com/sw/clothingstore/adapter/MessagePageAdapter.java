package com.sw.clothingstore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one per fragment, in the order of the list.
 */
public class MessagePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    /**
     * @param factoryId the shop the pages belong to, or null; the pages already get it through
     *                  their own arguments, so the adapter does not use it
     */
    public MessagePageAdapter(FragmentManager fm, List<Fragment> fragments, String factoryId) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
