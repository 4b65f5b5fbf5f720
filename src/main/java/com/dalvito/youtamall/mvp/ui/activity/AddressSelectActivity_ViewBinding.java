/*
 * Binds AddressSelectActivity's annotated view fields to views found in its layout and routes
 * clicks on the add button to the activity's onClick. The constructor does the lookups once.
 * unbind reverses them, clearing the fields and the click listener, and can succeed only once.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  private View addressSelectView;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    // Without an explicit root, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted
    // description names the field in the error message.
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_select_btn, "field 'address_select_btn' and method 'onClick'");
    target.address_select_btn = Utils.castView(view, R.id.address_select_btn, "field 'address_select_btn'", Button.class);
    // Kept so that unbind can detach the listener after the field on the activity has been
    // cleared.
    addressSelectView = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself,
    // which keeps a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address_select_recyclerView = Utils.findRequiredViewAsType(source, R.id.address_select_recyclerView, "field 'address_select_recyclerView'", RecyclerView.class);
    target.empty_address = Utils.findRequiredViewAsType(source, R.id.empty_address, "field 'empty_address'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectActivity target = this.target;
    // A second unbind fails fast instead of touching an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bar = null;
    target.toolbar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.address_select_btn = null;
    target.address_select_recyclerView = null;
    target.empty_address = null;

    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
  }
}
