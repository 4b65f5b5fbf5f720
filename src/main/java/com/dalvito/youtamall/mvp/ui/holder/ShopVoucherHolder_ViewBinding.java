/*
 * Wires the two views of ShopVoucherHolder to their layout ids by looking them up in the row view,
 * and nulls those fields again on unbind.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.ui.view.flowlayout.TagFlowLayout;

public class ShopVoucherHolder_ViewBinding implements Unbinder {
  private ShopVoucherHolder target;

  @UiThread
  public ShopVoucherHolder_ViewBinding(ShopVoucherHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or of another type; the message names
    // the field.
    target.good_type_name = Utils.findRequiredViewAsType(source, R.id.good_type_name, "field 'good_type_name'", TextView.class);
    target.good_spec_tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.good_spec_tagFlowLayout, "field 'good_spec_tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopVoucherHolder target = this.target;
    // Only one unbind is allowed: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.good_type_name = null;
    target.good_spec_tagFlowLayout = null;
  }
}
