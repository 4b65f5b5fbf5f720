/*
 * Supplies fragments to a ViewPager and also acts as that pager's page change listener, forwarding
 * scroll, selection and scroll-state events to an optional PageChangeListener through its ...2
 * methods. The constructor registers the adapter on the pager and sets the offscreen limit to the
 * page count minus one, so pages stay alive once they are created. On each selection it sets the
 * user-visible hint on the chosen fragment if the fragment is added but not yet marked visible,
 * then records currentPosition.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;

import java.util.List;

public  class ViewPagerFragmentAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    final String tag = this.getClass().getSimpleName();

    private PageChangeListener listener;

    public List<BaseFragment> fragments;
    protected int currentPosition = 0;
    protected ViewPager viewPager;


    public ViewPagerFragmentAdapter(FragmentManager fm,
                                    ViewPager viewPager,
                                    List<BaseFragment> list) {
        super(fm);
        this.fragments = list;
        this.viewPager = viewPager;

        // This replaces any listener set on the pager the same way, so other code should receive
        // page events through setListener.
        this.viewPager.setOnPageChangeListener(this);
        if (fragments != null && fragments.size() > 0) {
            // For example, 4 fragments give a limit of 3, enough to keep every page attached; a
            // null or empty list leaves the pager's default limit.
            this.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        }

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
    

    public PageChangeListener getListener() {
        return listener;
    }

    public void setListener(PageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if (listener != null)
            listener.onPageScrolled2(position, positionOffset, positionOffsetPixels);
    }


    @Override
    public void onPageSelected(int position) {
        // Throws for a position outside the list; a fragment that is not yet added is left
        // untouched.
        BaseFragment currentFragment = fragments.get(position);
        if (currentFragment != null
                && fragments.get(position).isAdded()
                && false == currentFragment.getUserVisibleHint()
                ) {
            // The hint is only ever set to true here; the page being left keeps its hint.
            fragments.get(position).setUserVisibleHint(true);
        }
        // Recorded before the listener call, so during onPageSelected2 getCurrentPosition already
        // returns the new page.
        currentPosition = position;
        if (listener != null)
            listener.onPageSelected2(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged2(state);
    }

    public interface PageChangeListener {

        void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected2(int position);

        void onPageScrollStateChanged2(int state);
    }

}
