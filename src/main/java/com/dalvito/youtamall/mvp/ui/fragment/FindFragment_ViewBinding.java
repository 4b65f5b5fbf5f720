/*
 * Binds FindFragment's five annotated view fields by id in the constructor and nulls them in
 * unbind, which throws if it is called a second time.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Each lookup fails when the id is missing from source or the view is of another type, so the
   * inflated layout must contain all five ids.
   */
  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    target.tlFindTitle = Utils.findRequiredViewAsType(source, R.id.tlFindTitle, "field 'tlFindTitle'", TabLayout.class);
    target.vpFind = Utils.findRequiredViewAsType(source, R.id.vpFind, "field 'vpFind'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // The first unbind sets target to null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the views once the binding is cleared.
    target.ll_bar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.tlFindTitle = null;
    target.vpFind = null;
  }
}
