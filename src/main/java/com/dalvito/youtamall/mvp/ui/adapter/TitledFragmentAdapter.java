/*
 * Pages fragments with a title each through a FragmentPagerAdapter and allows the fragment list to
 * be swapped at run time. getCount follows the titles array, getItem indexes the fragment list,
 * and getItemId offsets each position by baseId. setFragments raises baseId past every id handed
 * out so far, and getItemPosition reports every page as gone, so notifyDataSetChanged makes the
 * pager drop old pages and request fragments under ids it has not used before.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;
    private long baseId = 0;

    public TitledFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        // For example, with 3 titles and 3 old fragments baseId goes from 0 to 3, so the new pages
        // get ids 3, 4 and 5 instead of reusing 0, 1 and 2.
        baseId += Math.max(getCount(), this.fragments == null ? 0 : this.fragments.size());
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
