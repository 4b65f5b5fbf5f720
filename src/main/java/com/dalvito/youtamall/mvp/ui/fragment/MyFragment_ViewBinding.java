/*
 * Binds fourteen views from a layout onto a MyFragment's fields and clears them again,
 * implementing Butter Knife's Unbinder. The constructor looks up each id in the given source view
 * and stores the typed result on the target. unbind may then be called once: it drops the target
 * reference and nulls every field the constructor set, so the fragment stops holding views of a
 * layout that is gone.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.ui.view.MyGridView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Touches views, so it must run on the main thread. Each lookup throws an exception that names
   * the field when the id is missing from source or the view there has a different type, so a
   * layout change surfaces here rather than later as a null field.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.my_gridView_more = Utils.findRequiredViewAsType(source, R.id.my_gridView_more, "field 'my_gridView_more'", MyGridView.class);
    target.my_gridView_asset = Utils.findRequiredViewAsType(source, R.id.my_gridView_asset, "field 'my_gridView_asset'", MyGridView.class);
    target.my_gridView_order = Utils.findRequiredViewAsType(source, R.id.my_gridView_order, "field 'my_gridView_order'", MyGridView.class);
    target.my_img_open_vip = Utils.findRequiredViewAsType(source, R.id.my_img_open_vip, "field 'my_img_open_vip'", ImageView.class);
    target.my_text_name = Utils.findRequiredViewAsType(source, R.id.my_text_name, "field 'my_text_name'", TextView.class);
    target.my_text_uid = Utils.findRequiredViewAsType(source, R.id.my_text_uid, "field 'my_text_uid'", TextView.class);
    target.my_text_vip = Utils.findRequiredViewAsType(source, R.id.my_text_vip, "field 'my_text_vip'", TextView.class);
    target.my_img_head = Utils.findRequiredViewAsType(source, R.id.my_img_head, "field 'my_img_head'", ImageView.class);
    target.my_img_referral_code = Utils.findRequiredViewAsType(source, R.id.my_img_referral_code, "field 'my_img_referral_code'", ImageView.class);
    target.my_img_noVip = Utils.findRequiredViewAsType(source, R.id.my_img_noVip, "field 'my_img_noVip'", ImageView.class);
    target.my_text_orderAll = Utils.findRequiredViewAsType(source, R.id.my_text_orderAll, "field 'my_text_orderAll'", TextView.class);
    target.tvSignOut = Utils.findRequiredViewAsType(source, R.id.tvSignOut, "field 'tvSignOut'", TextView.class);
    target.my_text_myMoney = Utils.findRequiredViewAsType(source, R.id.my_text_myMoney, "field 'my_text_myMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding itself no longer holds the fragment; the
    // fields below are nulled through the local copy.
    this.target = null;

    target.ll_bar = null;
    target.my_gridView_more = null;
    target.my_gridView_asset = null;
    target.my_gridView_order = null;
    target.my_img_open_vip = null;
    target.my_text_name = null;
    target.my_text_uid = null;
    target.my_text_vip = null;
    target.my_img_head = null;
    target.my_img_referral_code = null;
    target.my_img_noVip = null;
    target.my_text_orderAll = null;
    target.tvSignOut = null;
    target.my_text_myMoney = null;
  }
}
