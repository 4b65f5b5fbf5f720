/*
 * Pages a fixed list of ready-made views: instantiateItem adds the view at the position to the
 * container and returns that view as the page key, isViewFromObject matches by identity, and
 * destroyItem removes the same view. The views are reused rather than rebuilt, so a view must be
 * detached from any other parent before it is added here.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> views;

    public ViewPagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position rather than taken from object; for this adapter the
        // two are the same view.
        container.removeView(views.get(position));
    }
}
