/*
 * Binds ten views of the cart layout onto a ShoppingCartFragment's fields and routes clicks on the
 * checkout button to its onClick, implementing Butter Knife's Unbinder. The constructor looks up
 * each id in the source view and fails when one is missing or has another type. unbind may be
 * called once: it clears the target reference, nulls every bound field and detaches the click
 * listener that the constructor installed.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * Kept so that unbind can remove the listener from the same button it was set on.
   */
  private View balanceView;

  /**
   * Touches views, so it must run on the main thread; the fragment is final so the anonymous
   * listener below can call it.
   */
  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.shopping_recyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_recyclerView, "field 'shopping_recyclerView'", RecyclerView.class);
    target.shopping_text_money = Utils.findRequiredViewAsType(source, R.id.shopping_text_money, "field 'shopping_text_money'", TextView.class);
    // Looked up as a plain View first, so one reference serves the typed field, balanceView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.shopping_btn_balance, "field 'shopping_btn_balance' and method 'onClick'");
    target.shopping_btn_balance = Utils.castView(view, R.id.shopping_btn_balance, "field 'shopping_btn_balance'", Button.class);
    balanceView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, which limits duplicate checkouts from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopping_check = Utils.findRequiredViewAsType(source, R.id.shopping_check, "field 'shopping_check'", CheckBox.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.empty_cart = Utils.findRequiredViewAsType(source, R.id.empty_cart, "field 'empty_cart'", LinearLayout.class);
    target.shopping_linearLayout = Utils.findRequiredViewAsType(source, R.id.shopping_linearLayout, "field 'shopping_linearLayout'", LinearLayout.class);
    target.shopping_toolbar = Utils.findRequiredViewAsType(source, R.id.shopping_toolbar, "field 'shopping_toolbar'", Toolbar.class);
    target.shopping_swipeRefresh = Utils.findRequiredViewAsType(source, R.id.shopping_swipeRefresh, "field 'shopping_swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A repeated unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bar = null;
    target.shopping_recyclerView = null;
    target.shopping_text_money = null;
    target.shopping_btn_balance = null;
    target.shopping_check = null;
    target.toolbar_img_bank = null;
    target.empty_cart = null;
    target.shopping_linearLayout = null;
    target.shopping_toolbar = null;
    target.shopping_swipeRefresh = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    balanceView.setOnClickListener(null);
    balanceView = null;
  }
}
