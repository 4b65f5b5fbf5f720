/*
 * Connects FirmOrderActivity's view fields to the views of its layout and routes taps on eight
 * views to the activity's single onClick. The two-argument constructor looks up each id under a
 * root view and assigns the typed view to the activity field. For clickable views it also installs
 * a debouncing listener. unbind later reverses both steps and may run only once per instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

/**
 * Keeps the activity and, separately, each view that got a click listener, because three clickable
 * views have no activity field and unbind still needs to reach them.
 */
public class FirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private FirmOrderActivity target;

  /**
   * viewPayWeChat and the seven fields below it are kept only so unbind can detach their
   * listeners; views without listeners are not stored here.
   */
  private View viewPayWeChat;

  private View viewPayAliPay;

  private View viewPayBalance;

  private View viewRelativeCouponMoney;

  private View viewLiPinKa;

  private View viewRelativeCoupon;

  private View viewRelativeLeaveWord;

  private View viewFrameLayoutOrder;

  @UiThread
  public FirmOrderActivity_ViewBinding(FirmOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmOrderActivity_ViewBinding(final FirmOrderActivity target, View source) {
    // target is final because each anonymous listener captures it to forward clicks.
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent under
    // source or the view is not of the given class; a throw part way leaves the earlier fields
    // already set.
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    target.firm_order_relative_order = Utils.findRequiredViewAsType(source, R.id.firm_order_relative_order, "field 'firm_order_relative_order'", RelativeLayout.class);
    target.firm_order_text_name = Utils.findRequiredViewAsType(source, R.id.firm_order_text_name, "field 'firm_order_text_name'", TextView.class);
    target.firm_order_text_phone = Utils.findRequiredViewAsType(source, R.id.firm_order_text_phone, "field 'firm_order_text_phone'", TextView.class);
    target.firm_order_text_address = Utils.findRequiredViewAsType(source, R.id.firm_order_text_address, "field 'firm_order_text_address'", TextView.class);
    target.firm_order_text_addOrder = Utils.findRequiredViewAsType(source, R.id.firm_order_text_addOrder, "field 'firm_order_text_addOrder'", TextView.class);
    target.firm_order_text_coupon = Utils.findRequiredViewAsType(source, R.id.firm_order_text_coupon, "field 'firm_order_text_coupon'", TextView.class);
    target.firm_order_text_cartMoneyAll = Utils.findRequiredViewAsType(source, R.id.firm_order_text_cartMoneyAll, "field 'firm_order_text_cartMoneyAll'", TextView.class);
    target.firm_order_text_fare = Utils.findRequiredViewAsType(source, R.id.firm_order_text_fare, "field 'firm_order_text_fare'", TextView.class);
    target.firm_order_text_cartMoney = Utils.findRequiredViewAsType(source, R.id.firm_order_text_cartMoney, "field 'firm_order_text_cartMoney'", TextView.class);
    target.firm_order_text_moneyNumber = Utils.findRequiredViewAsType(source, R.id.firm_order_text_moneyNumber, "field 'firm_order_text_moneyNumber'", TextView.class);
    target.firm_order_text_couponMoney = Utils.findRequiredViewAsType(source, R.id.firm_order_text_couponMoney, "field 'firm_order_text_couponMoney'", TextView.class);
    target.firm_order_text_couponMoneyKA = Utils.findRequiredViewAsType(source, R.id.firm_order_text_couponMoneyKA, "field 'firm_order_text_couponMoneyKA'", TextView.class);
    target.firm_order_recyclerView = Utils.findRequiredViewAsType(source, R.id.firm_order_recyclerView, "field 'firm_order_recyclerView'", RecyclerView.class);
    // A clickable view with a field is found untyped first, so the same View gets both the cast
    // field and the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.firm_order_payWeChat, "field 'firm_order_payWeChat' and method 'onClick'");
    target.firm_order_payWeChat = Utils.castView(view, R.id.firm_order_payWeChat, "field 'firm_order_payWeChat'", Button.class);
    viewPayWeChat = view;
    // All eight listeners forward to the same target.onClick, so the activity must branch on
    // v.getId(); the debouncing base class drops any debounced tap that arrives before the
    // re-enable posted by the previous tap has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firm_order_payAliPay, "field 'firm_order_payAliPay' and method 'onClick'");
    target.firm_order_payAliPay = Utils.castView(view, R.id.firm_order_payAliPay, "field 'firm_order_payAliPay'", Button.class);
    viewPayAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firm_order_payBalance, "field 'firm_order_payBalance' and method 'onClick'");
    target.firm_order_payBalance = Utils.castView(view, R.id.firm_order_payBalance, "field 'firm_order_payBalance'", Button.class);
    viewPayBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firm_order_relative_couponMoney, "field 'firm_order_relative_couponMoney' and method 'onClick'");
    target.firm_order_relative_couponMoney = Utils.castView(view, R.id.firm_order_relative_couponMoney, "field 'firm_order_relative_couponMoney'", RelativeLayout.class);
    viewRelativeCouponMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firm_order_liPinKa, "field 'firm_order_liPinKa' and method 'onClick'");
    target.firm_order_liPinKa = Utils.castView(view, R.id.firm_order_liPinKa, "field 'firm_order_liPinKa'", RelativeLayout.class);
    viewLiPinKa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlVipRelief and tvVipRelief are display-only: they get fields but no listener, so no view
    // reference is kept for them.
    target.rlVipRelief = Utils.findRequiredViewAsType(source, R.id.rlVipRelief, "field 'rlVipRelief'", RelativeLayout.class);
    target.tvVipRelief = Utils.findRequiredViewAsType(source, R.id.tvVipRelief, "field 'tvVipRelief'", TextView.class);
    // This view and the two after it only report clicks; the activity has no field for them, so
    // the stored View is the only handle unbind can use.
    view = Utils.findRequiredView(source, R.id.firm_order_relative_coupon, "method 'onClick'");
    viewRelativeCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firm_order_relative_leaveWord, "method 'onClick'");
    viewRelativeLeaveWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firm_order_frameLayout_order, "method 'onClick'");
    viewFrameLayoutOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmOrderActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a step below
    // throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.ll_bar = null;
    target.toolbar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.firm_order_relative_order = null;
    target.firm_order_text_name = null;
    target.firm_order_text_phone = null;
    target.firm_order_text_address = null;
    target.firm_order_text_addOrder = null;
    target.firm_order_text_coupon = null;
    target.firm_order_text_cartMoneyAll = null;
    target.firm_order_text_fare = null;
    target.firm_order_text_cartMoney = null;
    target.firm_order_text_moneyNumber = null;
    target.firm_order_text_couponMoney = null;
    target.firm_order_text_couponMoneyKA = null;
    target.firm_order_recyclerView = null;
    target.firm_order_payWeChat = null;
    target.firm_order_payAliPay = null;
    target.firm_order_payBalance = null;
    target.firm_order_relative_couponMoney = null;
    target.firm_order_liPinKa = null;
    target.rlVipRelief = null;
    target.tvVipRelief = null;

    // Removing each listener breaks the view-to-activity link held through the captured target;
    // nulling the field then drops this object's own reference to the view.
    viewPayWeChat.setOnClickListener(null);
    viewPayWeChat = null;
    viewPayAliPay.setOnClickListener(null);
    viewPayAliPay = null;
    viewPayBalance.setOnClickListener(null);
    viewPayBalance = null;
    viewRelativeCouponMoney.setOnClickListener(null);
    viewRelativeCouponMoney = null;
    viewLiPinKa.setOnClickListener(null);
    viewLiPinKa = null;
    viewRelativeCoupon.setOnClickListener(null);
    viewRelativeCoupon = null;
    viewRelativeLeaveWord.setOnClickListener(null);
    viewRelativeLeaveWord = null;
    viewFrameLayoutOrder.setOnClickListener(null);
    viewFrameLayoutOrder = null;
  }
}
