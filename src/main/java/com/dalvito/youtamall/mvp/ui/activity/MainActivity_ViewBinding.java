/*
 * Finds each of MainActivity's bound views by id under a root view and stores it in the matching
 * field. A missing view, or one of the wrong type, raises an error that names the field. unbind
 * sets the same fields back to null.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.ui.view.DisableScrollViewpager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, its window's decor view is the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every lookup is required; the description string names the field in the error thrown when
    // the id is absent.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", DisableScrollViewpager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.bottom_bar_ll_home = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ll_home, "field 'bottom_bar_ll_home'", RelativeLayout.class);
    target.bottom_bar_ll_classify = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ll_classify, "field 'bottom_bar_ll_classify'", RelativeLayout.class);
    target.bottom_bar_ll_ranking = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ll_ranking, "field 'bottom_bar_ll_ranking'", RelativeLayout.class);
    target.bottom_bar_ll_shopping_cart = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ll_shopping_cart, "field 'bottom_bar_ll_shopping_cart'", RelativeLayout.class);
    target.bottom_bar_ll_mine = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ll_mine, "field 'bottom_bar_ll_mine'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.llBottom = null;
    target.bottom_bar_ll_home = null;
    target.bottom_bar_ll_classify = null;
    target.bottom_bar_ll_ranking = null;
    target.bottom_bar_ll_shopping_cart = null;
    target.bottom_bar_ll_mine = null;
  }
}
