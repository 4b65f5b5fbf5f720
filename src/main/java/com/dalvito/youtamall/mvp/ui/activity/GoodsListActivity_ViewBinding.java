/*
 * Looks up the twelve views of the goods-list screen in a given root view and stores them in the
 * matching fields of a GoodsListActivity. Unbind clears those fields again. The one-argument
 * constructor uses the activity's window decor view as the root, so it must run after the layout
 * is set. Each lookup is required: a missing id or a view of the wrong class makes construction
 * throw, which stops the binding at that view.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

/**
 * Holds the activity between binding and unbind. A null target marks a binding that has already
 * been cleared.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Uses the decor view so every view in the activity's window can be found by id.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in the order listed. If a lookup fails, the fields before it are already set
   * and the rest stay untouched.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // The quoted text names the field and is used only to describe the failure if the view is
    // missing or has the wrong type.
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tvComprehensive, "field 'tvComprehensive'", TextView.class);
    target.llComprehensive = Utils.findRequiredViewAsType(source, R.id.llComprehensive, "field 'llComprehensive'", RelativeLayout.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tvSalesVolume, "field 'tvSalesVolume'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", RelativeLayout.class);
    target.llSalesVolume = Utils.findRequiredViewAsType(source, R.id.llSalesVolume, "field 'llSalesVolume'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.srfGoodsList = Utils.findRequiredViewAsType(source, R.id.srfGoodsList, "field 'srfGoodsList'", SwipeRefreshLayout.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rvGoodsList, "field 'rvGoodsList'", RecyclerView.class);
  }

  /**
   * A second call throws, because the first call set target to null. The target is read into a
   * local and cleared before the fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer points at views from the old layout.
    target.ll_bar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.tvComprehensive = null;
    target.llComprehensive = null;
    target.tvSalesVolume = null;
    target.llPrice = null;
    target.llSalesVolume = null;
    target.tvPrice = null;
    target.tvSearch = null;
    target.srfGoodsList = null;
    target.rvGoodsList = null;
  }
}
