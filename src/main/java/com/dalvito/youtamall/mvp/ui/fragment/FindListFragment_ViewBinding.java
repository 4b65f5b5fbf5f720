/*
 * Looks up the swipe-refresh layout and the list in a fragment's root view, stores them in its
 * fields, and clears them again on unbind.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class FindListFragment_ViewBinding implements Unbinder {
  private FindListFragment target;

  @UiThread
  public FindListFragment_ViewBinding(FindListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.srlFindList = Utils.findRequiredViewAsType(source, R.id.srlFindList, "field 'srlFindList'", SwipeRefreshLayout.class);
    target.rvFindList = Utils.findRequiredViewAsType(source, R.id.rvFindList, "field 'rvFindList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindListFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlFindList = null;
    target.rvFindList = null;
  }
}
