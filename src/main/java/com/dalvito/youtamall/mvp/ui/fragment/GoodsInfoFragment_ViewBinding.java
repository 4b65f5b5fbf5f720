/*
 * Connects a goods info fragment to its layout: the constructor looks up 34 views by id, stores 29
 * of them in the fragment's fields and attaches click listeners to seven, each forwarding the
 * clicked view to the fragment's one onClick method. The clickable views are also kept in this
 * object's own fields so unbind can take their listeners off later. unbind may run only once: it
 * nulls the target and every bound field, then detaches and drops each listener.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; that null is what rejects a second
   * unbind.
   */
  private GoodsInfoFragment target;

  /**
   * Each click view is kept here so unbind can remove its listener; the anonymous listeners hold
   * target, so leaving them attached would keep the fragment reachable from its views.
   */
  private View linearCommentView;
  private View relativeVoucherView;
  private View specView;
  private View addCartView;
  private View buyNowView;
  private View cartView;
  private View customView;

  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    // Reused for each click target: first found as a plain View, then, where the fragment also has
    // a field for it, cast to that field's type.
    View view;
    // Each findRequiredViewAsType call throws if the id is not in the layout or the view is not of
    // the requested class, so the layout must hold every one of these ids.
    target.shop_WebView = Utils.findRequiredViewAsType(source, R.id.shop_WebView, "field 'shop_WebView'", WebView.class);
    target.shop_de_banner = Utils.findRequiredViewAsType(source, R.id.shop_de_banner, "field 'shop_de_banner'", Banner.class);
    target.shop_De_text_name = Utils.findRequiredViewAsType(source, R.id.shop_De_text_name, "field 'shop_De_text_name'", TextView.class);
    target.shop_De_text_content = Utils.findRequiredViewAsType(source, R.id.shop_De_text_content, "field 'shop_De_text_content'", TextView.class);
    target.shop_de_text_newMoney = Utils.findRequiredViewAsType(source, R.id.shop_de_text_newMoney, "field 'shop_de_text_newMoney'", TextView.class);
    target.shop_de_text_oldMoney = Utils.findRequiredViewAsType(source, R.id.shop_de_text_oldMoney, "field 'shop_de_text_oldMoney'", TextView.class);
    target.shop_de_text_buyerComment = Utils.findRequiredViewAsType(source, R.id.shop_de_text_buyerComment, "field 'shop_de_text_buyerComment'", TextView.class);
    // The description names both the field and the method, so the error for a missing view reports
    // every binding that needed it.
    view = Utils.findRequiredView(source, R.id.shop_linear_comment, "field 'shop_linear_comment' and method 'onClick'");
    // castView checks the view already found against LinearLayout, so the same view serves both
    // the field and the listener without a second lookup.
    target.shop_linear_comment = Utils.castView(view, R.id.shop_linear_comment, "field 'shop_linear_comment'", LinearLayout.class);
    linearCommentView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onClick once;
    // the same wrapper is used for all seven click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shop_de_relative_commentContent = Utils.findRequiredViewAsType(source, R.id.shop_de_relative_commentContent, "field 'shop_de_relative_commentContent'", RelativeLayout.class);
    target.shop_de_text_commentName = Utils.findRequiredViewAsType(source, R.id.shop_de_text_commentName, "field 'shop_de_text_commentName'", TextView.class);
    target.shop_de_text_commentContent = Utils.findRequiredViewAsType(source, R.id.shop_de_text_commentContent, "field 'shop_de_text_commentContent'", TextView.class);
    target.shop_de_text_commentTime = Utils.findRequiredViewAsType(source, R.id.shop_de_text_commentTime, "field 'shop_de_text_commentTime'", TextView.class);
    target.shop_de_img_commentHead = Utils.findRequiredViewAsType(source, R.id.shop_de_img_commentHead, "field 'shop_de_img_commentHead'", ImageView.class);
    target.gradationScroll = Utils.findRequiredViewAsType(source, R.id.gradationScroll, "field 'gradationScroll'", GradationScrollView.class);
    // The layout id sv_container is stored in the field named container, so the field and id names
    // differ here.
    target.container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'container'", ScrollViewContainer.class);
    target.shop_linear_shop = Utils.findRequiredViewAsType(source, R.id.shop_linear_shop, "field 'shop_linear_shop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_de_relative_voucher, "field 'shop_de_relative_voucher' and method 'onClick'");
    target.shop_de_relative_voucher = Utils.castView(view, R.id.shop_de_relative_voucher, "field 'shop_de_relative_voucher'", RelativeLayout.class);
    relativeVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and good_top_view are stored as plain View with no cast, so any view type
    // satisfies them.
    target.shop_de_relative_voucherView = Utils.findRequiredView(source, R.id.shop_de_relative_voucherView, "field 'shop_de_relative_voucherView'");
    target.shop_de_text_voucherName = Utils.findRequiredViewAsType(source, R.id.shop_de_text_voucherName, "field 'shop_de_text_voucherName'", TextView.class);
    target.shop_de_text_content = Utils.findRequiredViewAsType(source, R.id.shop_de_text_content, "field 'shop_de_text_content'", TextView.class);
    target.my_img_cuXiao = Utils.findRequiredViewAsType(source, R.id.my_img_cuXiao, "field 'my_img_cuXiao'", ImageView.class);
    target.good_detail_text_hour = Utils.findRequiredViewAsType(source, R.id.good_detail_text_hour, "field 'good_detail_text_hour'", TextView.class);
    target.good_detail_text_mine = Utils.findRequiredViewAsType(source, R.id.good_detail_text_mine, "field 'good_detail_text_mine'", TextView.class);
    target.good_detail_text_s = Utils.findRequiredViewAsType(source, R.id.good_detail_text_s, "field 'good_detail_text_s'", TextView.class);
    target.my_linearLayout_cuXiao = Utils.findRequiredViewAsType(source, R.id.my_linearLayout_cuXiao, "field 'my_linearLayout_cuXiao'", LinearLayout.class);
    target.my_text_vip = Utils.findRequiredViewAsType(source, R.id.my_text_vip, "field 'my_text_vip'", ImageView.class);
    target.good_detail_text_day = Utils.findRequiredViewAsType(source, R.id.good_detail_text_day, "field 'good_detail_text_day'", TextView.class);
    target.good_text_timeDay = Utils.findRequiredViewAsType(source, R.id.good_text_timeDay, "field 'good_text_timeDay'", TextView.class);
    target.good_top_view = Utils.findRequiredView(source, R.id.good_top_view, "field 'good_top_view'");
    // The remaining five click targets have no field in the fragment; only their listeners are
    // bound, and each view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.shop_de_relative_spec, "method 'onClick'");
    specView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_De_btn_addCart, "method 'onClick'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_de_btn_buyNow, "method 'onClick'");
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_details_linearCart, "method 'onClick'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_De_linear_custom, "method 'onClick'");
    customView = view;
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
    GoodsInfoFragment target = this.target;
    // A second call throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were bound, so the fragment holds none of these
    // views after unbind.
    target.shop_WebView = null;
    target.shop_de_banner = null;
    target.shop_De_text_name = null;
    target.shop_De_text_content = null;
    target.shop_de_text_newMoney = null;
    target.shop_de_text_oldMoney = null;
    target.shop_de_text_buyerComment = null;
    target.shop_linear_comment = null;
    target.shop_de_relative_commentContent = null;
    target.shop_de_text_commentName = null;
    target.shop_de_text_commentContent = null;
    target.shop_de_text_commentTime = null;
    target.shop_de_img_commentHead = null;
    target.gradationScroll = null;
    target.container = null;
    target.shop_linear_shop = null;
    target.shop_de_relative_voucher = null;
    target.shop_de_relative_voucherView = null;
    target.shop_de_text_voucherName = null;
    target.shop_de_text_content = null;
    target.my_img_cuXiao = null;
    target.good_detail_text_hour = null;
    target.good_detail_text_mine = null;
    target.good_detail_text_s = null;
    target.my_linearLayout_cuXiao = null;
    target.my_text_vip = null;
    target.good_detail_text_day = null;
    target.good_text_timeDay = null;
    target.good_top_view = null;

    // Each listener is removed before its reference is dropped; the views may outlive this object
    // and would otherwise still forward clicks to the fragment.
    linearCommentView.setOnClickListener(null);
    linearCommentView = null;
    relativeVoucherView.setOnClickListener(null);
    relativeVoucherView = null;
    specView.setOnClickListener(null);
    specView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    customView.setOnClickListener(null);
    customView = null;
  }
}
