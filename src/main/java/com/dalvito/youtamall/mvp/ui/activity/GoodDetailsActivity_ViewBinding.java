/*
 * Connects GoodDetailsActivity's annotated fields to the views in its layout and routes taps on
 * its three header tabs to the activity's onClick. The constructor looks up every view and fails
 * at once if one is missing or of the wrong type, so it must run before the activity reads those
 * fields. unbind reverses all of it, but only once: it clears the fields and removes the
 * listeners.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.ui.view.NoScrollViewPager;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
  private GoodDetailsActivity target;

  /**
   * Tab views are kept here as well as in the activity, so unbind can still remove their click
   * listeners after it has nulled the activity fields.
   */
  private View shopTextView;

  private View commentTextView;

  private View detailsTextView;

  @UiThread
  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is absent or the view
    // has another type, so a layout missing one of these ids fails when binding, not on first use.
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.shop_de_text_shop, "field 'shop_de_text_shop' and method 'onClick'");
    target.shop_de_text_shop = Utils.castView(view, R.id.shop_de_text_shop, "field 'shop_de_text_shop'", TextView.class);
    shopTextView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so one quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_de_text_comment, "field 'shop_de_text_comment' and method 'onClick'");
    target.shop_de_text_comment = Utils.castView(view, R.id.shop_de_text_comment, "field 'shop_de_text_comment'", TextView.class);
    commentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_de_text_details, "field 'shop_de_text_details' and method 'onClick'");
    target.shop_de_text_details = Utils.castView(view, R.id.shop_de_text_details, "field 'shop_de_text_details'", TextView.class);
    detailsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shop_de_goodDetails = Utils.findRequiredViewAsType(source, R.id.shop_de_goodDetails, "field 'shop_de_goodDetails'", TextView.class);
    target.shop_de_goodTop = Utils.findRequiredViewAsType(source, R.id.shop_de_goodTop, "field 'shop_de_goodTop'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailsActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bar = null;
    target.vp_content = null;
    target.shop_de_text_shop = null;
    target.shop_de_text_comment = null;
    target.shop_de_text_details = null;
    target.shop_de_goodDetails = null;
    target.shop_de_goodTop = null;
    target.toolbar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;

    // Removing the listeners stops the tab views from calling back into the finished activity.
    shopTextView.setOnClickListener(null);
    shopTextView = null;
    commentTextView.setOnClickListener(null);
    commentTextView = null;
    detailsTextView.setOnClickListener(null);
    detailsTextView = null;
  }
}
