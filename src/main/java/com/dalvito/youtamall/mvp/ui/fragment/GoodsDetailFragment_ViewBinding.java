/*
 * Stores the WebView with id shop_WebView from the root view into the fragment's field and nulls
 * it on unbind; unbinding twice throws IllegalStateException.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  @UiThread
  public GoodsDetailFragment_ViewBinding(GoodsDetailFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no such view or it is not a WebView.
    target.shop_WebView = Utils.findRequiredViewAsType(source, R.id.shop_WebView, "field 'shop_WebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_WebView = null;
  }
}
