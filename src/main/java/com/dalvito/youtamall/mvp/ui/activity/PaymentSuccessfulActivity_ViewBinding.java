/*
 * Finds PaymentSuccessfulActivity's six bound views by id under a root view and stores them in its
 * fields. A missing view, or one of the wrong type, raises an error naming the field. unbind sets
 * the same fields back to null and may be called only once.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class PaymentSuccessfulActivity_ViewBinding implements Unbinder {
  private PaymentSuccessfulActivity target;

  @UiThread
  public PaymentSuccessfulActivity_ViewBinding(PaymentSuccessfulActivity target) {
    // With only the activity given, its window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessfulActivity_ViewBinding(PaymentSuccessfulActivity target, View source) {
    this.target = target;

    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    target.btCheckOrder = Utils.findRequiredViewAsType(source, R.id.btCheckOrder, "field 'btCheckOrder'", Button.class);
    target.bTbackHome = Utils.findRequiredViewAsType(source, R.id.bTbackHome, "field 'bTbackHome'", Button.class);
    target.rvPaymentSuccessful = Utils.findRequiredViewAsType(source, R.id.rvPaymentSuccessful, "field 'rvPaymentSuccessful'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessfulActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.btCheckOrder = null;
    target.bTbackHome = null;
    target.rvPaymentSuccessful = null;
  }
}
