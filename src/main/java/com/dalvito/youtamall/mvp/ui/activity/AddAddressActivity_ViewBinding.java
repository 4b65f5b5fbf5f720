/*
 * Butter Knife view binding for AddAddressActivity. It looks up each required view in the given
 * root and assigns it to the activity's fields. It routes clicks on the save button and the area
 * row to the activity's onClick. unbind reverses all of this and may be called only once.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared.
   */
  private AddAddressActivity target;

  /**
   * The two clickable views are kept so unbind can remove the listeners attached here.
   */
  private View addAddressBtnView;

  private View addressAreaView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Without an explicit root, lookups search the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type, so the layout must contain every id bound here.
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar_add_address = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar_add_address'", Toolbar.class);
    target.toolbar_img_bankA = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bankA'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address_btn, "field 'add_address_btn' and method 'onClick'");
    target.add_address_btn = Utils.castView(view, R.id.add_address_btn, "field 'add_address_btn'", Button.class);
    addAddressBtnView = view;
    // A debouncing listener drops a second click that arrives before the first has finished
    // dispatching, which limits repeated save requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.add_address_editArea = Utils.findRequiredViewAsType(source, R.id.add_address_editArea, "field 'add_address_editArea'", TextView.class);
    target.add_address_edit_name = Utils.findRequiredViewAsType(source, R.id.add_address_edit_name, "field 'add_address_edit_name'", EditText.class);
    target.add_address_edit_phone = Utils.findRequiredViewAsType(source, R.id.add_address_edit_phone, "field 'add_address_edit_phone'", EditText.class);
    target.add_address_edit_address = Utils.findRequiredViewAsType(source, R.id.add_address_edit_address, "field 'add_address_edit_address'", EditText.class);
    target.add_address_edit_email = Utils.findRequiredViewAsType(source, R.id.add_address_edit_email, "field 'add_address_edit_email'", EditText.class);
    target.add_address_edit_zipCode = Utils.findRequiredViewAsType(source, R.id.add_address_edit_zipCode, "field 'add_address_edit_zipCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_address_linearArea, "field 'add_address_linearArea' and method 'onClick'");
    target.add_address_linearArea = Utils.castView(view, R.id.add_address_linearArea, "field 'add_address_linearArea'", LinearLayout.class);
    addressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bar = null;
    target.toolbar_add_address = null;
    target.toolbar_img_bankA = null;
    target.toolbar_txt_title = null;
    target.add_address_btn = null;
    target.add_address_editArea = null;
    target.add_address_edit_name = null;
    target.add_address_edit_phone = null;
    target.add_address_edit_address = null;
    target.add_address_edit_email = null;
    target.add_address_edit_zipCode = null;
    target.add_address_linearArea = null;

    // Removing the listeners stops the anonymous click handlers from keeping the activity
    // reachable through its views.
    addAddressBtnView.setOnClickListener(null);
    addAddressBtnView = null;
    addressAreaView.setOnClickListener(null);
    addressAreaView = null;
  }
}
