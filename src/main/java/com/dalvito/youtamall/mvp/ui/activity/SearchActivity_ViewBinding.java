/*
 * Connects SearchActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each required id under a root view, checks its class and stores it on the
 * activity, and unbind nulls those same fields once, after which the activity must not read them.
 * No click listeners are attached, so unbinding only drops references.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.ui.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields. It is non-null from construction until
   * the first unbind.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With only the activity given, the search root is the window's decor view, so the content
    // view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source, or if the view is not of the given class. A layout change therefore shows up at bind
    // time instead of as a later null field.
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    target.empty_search = Utils.findRequiredViewAsType(source, R.id.empty_search, "field 'empty_search'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llComprehensive = Utils.findRequiredViewAsType(source, R.id.llComprehensive, "field 'llComprehensive'", RelativeLayout.class);
    target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tvComprehensive, "field 'tvComprehensive'", TextView.class);
    target.llSalesVolume = Utils.findRequiredViewAsType(source, R.id.llSalesVolume, "field 'llSalesVolume'", RelativeLayout.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tvSalesVolume, "field 'tvSalesVolume'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tvSearchCancel, "field 'tvSearchCancel'", TextView.class);
    target.llHistoricalSearch = Utils.findRequiredViewAsType(source, R.id.llHistoricalSearch, "field 'llHistoricalSearch'", LinearLayout.class);
    // tllSearch is the custom TagFlowLayout, so the view with this id in the layout must be that
    // class or a subclass.
    target.tllSearch = Utils.findRequiredViewAsType(source, R.id.tllSearch, "field 'tllSearch'", TagFlowLayout.class);
    target.tvSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tvSearchEmpty, "field 'tvSearchEmpty'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and the local copy is used to clear the
    // activity's fields below.
    this.target = null;

    target.ll_bar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.empty_search = null;
    target.llSearch = null;
    target.llComprehensive = null;
    target.tvComprehensive = null;
    target.llSalesVolume = null;
    target.tvSalesVolume = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.etSearch = null;
    target.tvSearchCancel = null;
    target.llHistoricalSearch = null;
    target.tllSearch = null;
    target.tvSearchEmpty = null;
    target.rvSearch = null;
  }
}
