/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles.
 * FragmentStatePagerAdapter may destroy off-screen pages and restore their saved state when the
 * user pages back.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;
import com.jess.arms.base.BaseFragment;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles ;
    private Context context;

    public FragmentTabAdapter(List<BaseFragment> fragments, List<String> titles, FragmentManager fm, Context context){
        super(fm);
        this.context =context;
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, not fragments, so both lists must line up index by
        // index; with more titles than fragments, getItem throws IndexOutOfBoundsException for the
        // extra positions.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
