/*
 * Wires ShopDetailsActivity to its product-detail layout. The constructor looks up every required
 * view under a root, stores most of them on the activity, and routes clicks from ten views to the
 * activity's single onClick(View). Those ten clickable views are also kept in fields of this
 * binding, because four of them have no activity field and unbind needs all of them to detach
 * listeners. unbind clears the activity fields, then removes each click listener and drops the
 * binding's references, and it may run only once per binding.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.ui.view.scollshop.GradationScrollView;
import com.dalvito.youtamall.mvp.ui.view.scollshop.ScrollViewContainer;
import com.youth.banner.Banner;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  /**
   * References to the clickable views, kept so unbind can call setOnClickListener(null) on each.
   * Each is set in the constructor and nulled in unbind.
   */
  private View shopLinearCommentView;
  private View shopTextShopView;
  private View shopTextCommentView;
  private View shopTextDetailsView;
  private View shopRelativeVoucherView;
  private View shopRelativeSpecView;
  private View addCartButton;
  private View buyNowButton;
  private View cartLayout;
  private View customLinearView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the raw lookup so the same View
    // can be cast for the activity field, saved in this binding and given a listener.
    View view;
    // Views with no click handling are fetched and type-checked in one step. A missing id or a
    // wrong class throws IllegalStateException with the quoted field description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    target.shop_WebView = Utils.findRequiredViewAsType(source, R.id.shop_WebView, "field 'shop_WebView'", WebView.class);
    target.shop_linear_shop = Utils.findRequiredViewAsType(source, R.id.shop_linear_shop, "field 'shop_linear_shop'", LinearLayout.class);
    // Clickable views take two steps. findRequiredView checks that the id exists, with a
    // description naming both the field and onClick so the error says which binding failed, and
    // then castView checks the class.
    view = Utils.findRequiredView(source, R.id.shop_linear_comment, "field 'shop_linear_comment' and method 'onClick'");
    target.shop_linear_comment = Utils.castView(view, R.id.shop_linear_comment, "field 'shop_linear_comment'", LinearLayout.class);
    shopLinearCommentView = view;
    // Every listener forwards to the same target.onClick(v), so the activity must tell the source
    // apart by v's id. DebouncingOnClickListener filters rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_de_text_shop, "field 'shop_de_text_shop' and method 'onClick'");
    target.shop_de_text_shop = Utils.castView(view, R.id.shop_de_text_shop, "field 'shop_de_text_shop'", TextView.class);
    shopTextShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_de_text_comment, "field 'shop_de_text_comment' and method 'onClick'");
    target.shop_de_text_comment = Utils.castView(view, R.id.shop_de_text_comment, "field 'shop_de_text_comment'", TextView.class);
    shopTextCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_de_text_details, "field 'shop_de_text_details' and method 'onClick'");
    target.shop_de_text_details = Utils.castView(view, R.id.shop_de_text_details, "field 'shop_de_text_details'", TextView.class);
    shopTextDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shop_de_banner = Utils.findRequiredViewAsType(source, R.id.shop_de_banner, "field 'shop_de_banner'", Banner.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.shop_De_text_name = Utils.findRequiredViewAsType(source, R.id.shop_De_text_name, "field 'shop_De_text_name'", TextView.class);
    target.shop_De_text_content = Utils.findRequiredViewAsType(source, R.id.shop_De_text_content, "field 'shop_De_text_content'", TextView.class);
    target.shop_de_text_newMoney = Utils.findRequiredViewAsType(source, R.id.shop_de_text_newMoney, "field 'shop_de_text_newMoney'", TextView.class);
    target.shop_de_text_oldMoney = Utils.findRequiredViewAsType(source, R.id.shop_de_text_oldMoney, "field 'shop_de_text_oldMoney'", TextView.class);
    target.shop_de_text_voucher = Utils.findRequiredViewAsType(source, R.id.shop_de_text_voucher, "field 'shop_de_text_voucher'", TextView.class);
    target.shop_de_text_voucherName = Utils.findRequiredViewAsType(source, R.id.shop_de_text_voucherName, "field 'shop_de_text_voucherName'", TextView.class);
    // This field and id differ from shop_De_text_content above only in letter case. Java fields
    // and resource ids are case-sensitive, so each must match its counterpart exactly.
    target.shop_de_text_content = Utils.findRequiredViewAsType(source, R.id.shop_de_text_content, "field 'shop_de_text_content'", TextView.class);
    target.shop_de_text_buyerComment = Utils.findRequiredViewAsType(source, R.id.shop_de_text_buyerComment, "field 'shop_de_text_buyerComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_de_relative_voucher, "field 'shop_de_relative_voucher' and method 'onClick'");
    target.shop_de_relative_voucher = Utils.castView(view, R.id.shop_de_relative_voucher, "field 'shop_de_relative_voucher'", RelativeLayout.class);
    shopRelativeVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_de_relative_spec, "field 'shop_de_relative_spec' and method 'onClick'");
    target.shop_de_relative_spec = Utils.castView(view, R.id.shop_de_relative_spec, "field 'shop_de_relative_spec'", RelativeLayout.class);
    shopRelativeSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shop_de_relative_commentContent = Utils.findRequiredViewAsType(source, R.id.shop_de_relative_commentContent, "field 'shop_de_relative_commentContent'", RelativeLayout.class);
    target.shop_de_img_commentHead = Utils.findRequiredViewAsType(source, R.id.shop_de_img_commentHead, "field 'shop_de_img_commentHead'", ImageView.class);
    target.shop_de_text_commentName = Utils.findRequiredViewAsType(source, R.id.shop_de_text_commentName, "field 'shop_de_text_commentName'", TextView.class);
    target.shop_de_text_commentContent = Utils.findRequiredViewAsType(source, R.id.shop_de_text_commentContent, "field 'shop_de_text_commentContent'", TextView.class);
    target.shop_de_text_commentTime = Utils.findRequiredViewAsType(source, R.id.shop_de_text_commentTime, "field 'shop_de_text_commentTime'", TextView.class);
    // The field name container differs from its layout id sv_container, so renaming either side
    // needs this line changed to match.
    target.container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'container'", ScrollViewContainer.class);
    target.gradationScroll = Utils.findRequiredViewAsType(source, R.id.gradationScroll, "field 'gradationScroll'", GradationScrollView.class);
    // Bound as a plain View with no class check, so any view type with this id is accepted.
    target.shop_de_relative_voucherView = Utils.findRequiredView(source, R.id.shop_de_relative_voucherView, "field 'shop_de_relative_voucherView'");
    target.evaluate_linearLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_linearLayout, "field 'evaluate_linearLayout'", LinearLayout.class);
    // The last four views get a click listener but no activity field, so the description mentions
    // only the method, and this binding holds the only reference to each one.
    view = Utils.findRequiredView(source, R.id.shop_De_btn_addCart, "method 'onClick'");
    addCartButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_de_btn_buyNow, "method 'onClick'");
    buyNowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_details_linearCart, "method 'onClick'");
    cartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_De_linear_custom, "method 'onClick'");
    customLinearView = view;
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
    ShopDetailsActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared through the local copy of target, so the activity no longer
    // holds the views after unbinding.
    target.toolbar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.shop_WebView = null;
    target.shop_linear_shop = null;
    target.shop_linear_comment = null;
    target.shop_de_text_shop = null;
    target.shop_de_text_comment = null;
    target.shop_de_text_details = null;
    target.shop_de_banner = null;
    target.main = null;
    target.shop_De_text_name = null;
    target.shop_De_text_content = null;
    target.shop_de_text_newMoney = null;
    target.shop_de_text_oldMoney = null;
    target.shop_de_text_voucher = null;
    target.shop_de_text_voucherName = null;
    target.shop_de_text_content = null;
    target.shop_de_text_buyerComment = null;
    target.shop_de_relative_voucher = null;
    target.shop_de_relative_spec = null;
    target.shop_de_relative_commentContent = null;
    target.shop_de_img_commentHead = null;
    target.shop_de_text_commentName = null;
    target.shop_de_text_commentContent = null;
    target.shop_de_text_commentTime = null;
    target.container = null;
    target.gradationScroll = null;
    target.shop_de_relative_voucherView = null;
    target.evaluate_linearLayout = null;

    // Each saved view has its listener removed before the reference is dropped. Clearing the field
    // alone would leave the anonymous listener, and with it the activity, attached to the view.
    shopLinearCommentView.setOnClickListener(null);
    shopLinearCommentView = null;
    shopTextShopView.setOnClickListener(null);
    shopTextShopView = null;
    shopTextCommentView.setOnClickListener(null);
    shopTextCommentView = null;
    shopTextDetailsView.setOnClickListener(null);
    shopTextDetailsView = null;
    shopRelativeVoucherView.setOnClickListener(null);
    shopRelativeVoucherView = null;
    shopRelativeSpecView.setOnClickListener(null);
    shopRelativeSpecView = null;
    addCartButton.setOnClickListener(null);
    addCartButton = null;
    buyNowButton.setOnClickListener(null);
    buyNowButton = null;
    cartLayout.setOnClickListener(null);
    cartLayout = null;
    customLinearView.setOnClickListener(null);
    customLinearView = null;
  }
}
