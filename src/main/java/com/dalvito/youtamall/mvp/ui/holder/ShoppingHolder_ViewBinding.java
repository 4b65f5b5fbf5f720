/*
 * Looks up each of ShoppingHolder's thirteen bound views by id in the row view and assigns them to
 * its fields. Clicks on the plus and minus views are routed to ShoppingHolder.onClick through
 * debouncing listeners. The two clickable views are also kept in this object, so unbind can remove
 * their listeners after nulling every bound field. unbind may run only once.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.octopus.amountview.AmountView;
import com.dalvito.youtamall.R;

public class ShoppingHolder_ViewBinding implements Unbinder {
  private ShoppingHolder target;

  /**
   * view1 and view2 keep the plus and minus views, so unbind can still reach them after the
   * target's fields are nulled.
   */
  private View view1;
  private View view2;

  @UiThread
  public ShoppingHolder_ViewBinding(final ShoppingHolder target, View source) {
    this.target = target;

    View view;
    target.shopping_img = Utils.findRequiredViewAsType(source, R.id.shopping_img, "field 'shopping_img'", ImageView.class);
    target.shopping_holder_check = Utils.findRequiredViewAsType(source, R.id.shopping_holder_check, "field 'shopping_holder_check'", CheckBox.class);
    target.shopping_text_content = Utils.findRequiredViewAsType(source, R.id.shopping_text_content, "field 'shopping_text_content'", TextView.class);
    target.shopping_text_shop_typeName = Utils.findRequiredViewAsType(source, R.id.shopping_text_shop_typeName, "field 'shopping_text_shop_typeName'", TextView.class);
    target.shopping_text_money = Utils.findRequiredViewAsType(source, R.id.shopping_text_money, "field 'shopping_text_money'", TextView.class);
    target.shopping_text_type = Utils.findRequiredViewAsType(source, R.id.shopping_text_type, "field 'shopping_text_type'", TextView.class);
    target.shopping_img_delete = Utils.findRequiredViewAsType(source, R.id.shopping_img_delete, "field 'shopping_img_delete'", ImageView.class);
    // Looked up untyped first so the same view serves both the click wiring and the typed field;
    // the message names both uses.
    view = Utils.findRequiredView(source, R.id.shopping_text_add, "field 'shopping_text_add' and method 'onClick'");
    target.shopping_text_add = Utils.castView(view, R.id.shopping_text_add, "field 'shopping_text_add'", TextView.class);
    view1 = view;
    // The debouncing listener can merge rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share target.onClick, which tells plus from minus by view id.
        target.onClick(p0);
      }
    });
    target.shopping_text_count = Utils.findRequiredViewAsType(source, R.id.shopping_text_count, "field 'shopping_text_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_text_jian, "field 'shopping_text_jian' and method 'onClick'");
    target.shopping_text_jian = Utils.castView(view, R.id.shopping_text_jian, "field 'shopping_text_jian'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopping_linear_addCount = Utils.findRequiredViewAsType(source, R.id.shopping_linear_addCount, "field 'shopping_linear_addCount'", LinearLayout.class);
    target.shopping_holder_linearLayout = Utils.findRequiredViewAsType(source, R.id.shopping_holder_linearLayout, "field 'shopping_holder_linearLayout'", LinearLayout.class);
    target.shopping_amountView = Utils.findRequiredViewAsType(source, R.id.shopping_amountView, "field 'shopping_amountView'", AmountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingHolder target = this.target;
    // A second call throws, since target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopping_img = null;
    target.shopping_holder_check = null;
    target.shopping_text_content = null;
    target.shopping_text_shop_typeName = null;
    target.shopping_text_money = null;
    target.shopping_text_type = null;
    target.shopping_img_delete = null;
    target.shopping_text_add = null;
    target.shopping_text_count = null;
    target.shopping_text_jian = null;
    target.shopping_linear_addCount = null;
    target.shopping_holder_linearLayout = null;
    target.shopping_amountView = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
