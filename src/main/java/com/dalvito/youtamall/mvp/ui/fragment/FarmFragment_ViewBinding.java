/*
 * Binds FarmFragment's annotated view fields to views in the inflated layout and clears them again
 * on unbind. The constructor fills each field by id. unbind releases the fragment, nulls the same
 * fields and may run only once per binding.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class FarmFragment_ViewBinding implements Unbinder {
  private FarmFragment target;

  /**
   * Each lookup fails if the id is missing from source or the view has another type, so the layout
   * must contain all eight ids; rvFarm comes from the id rvFarmList.
   */
  @UiThread
  public FarmFragment_ViewBinding(FarmFragment target, View source) {
    this.target = target;

    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    target.tvFarmAddress = Utils.findRequiredViewAsType(source, R.id.tvFarmAddress, "field 'tvFarmAddress'", TextView.class);
    target.etFarmSearch = Utils.findRequiredViewAsType(source, R.id.etFarmSearch, "field 'etFarmSearch'", EditText.class);
    target.ivFarmSearch = Utils.findRequiredViewAsType(source, R.id.ivFarmSearch, "field 'ivFarmSearch'", ImageView.class);
    target.srlFarm = Utils.findRequiredViewAsType(source, R.id.srlFarm, "field 'srlFarm'", SwipeRefreshLayout.class);
    target.rvFarm = Utils.findRequiredViewAsType(source, R.id.rvFarmList, "field 'rvFarm'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmFragment target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.ll_bar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.tvFarmAddress = null;
    target.etFarmSearch = null;
    target.ivFarmSearch = null;
    target.srlFarm = null;
    target.rvFarm = null;
  }
}
