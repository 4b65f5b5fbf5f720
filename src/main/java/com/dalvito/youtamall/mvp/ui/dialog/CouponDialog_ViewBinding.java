/*
 * Binds CouponDialog's view fields and click handlers by resource id for ButterKnife.bind. The
 * one-argument constructor searches the dialog window's decor view. The Utils lookups throw when a
 * required view is missing or has the wrong type. Both clickable views forward to
 * CouponDialog.onClick through debouncing listeners, and unbind reverses all of this exactly once.
 */
package com.dalvito.youtamall.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class CouponDialog_ViewBinding implements Unbinder {
    private CouponDialog target;

    /**
     * Kept so unbind can detach the click listeners from these views.
     */
    private View imgCancleView;
    private View shoppingView;

    @UiThread
    public CouponDialog_ViewBinding(CouponDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDialog_ViewBinding(final CouponDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.coupon_dialog_img_cancle, "field 'coupon_dialog_img_cancle' and method 'onClick'");
        target.coupon_dialog_img_cancle = Utils.castView(view, R.id.coupon_dialog_img_cancle, "field 'coupon_dialog_img_cancle'", ImageView.class);
        imgCancleView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
        // dialog's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.coupon_dialog_check = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_check, "field 'coupon_dialog_check'", CheckBox.class);
        target.coupon_dialog_recyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_recyclerView, "field 'coupon_dialog_recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.shopping_linearLayout, "field 'shopping_linearLayout' and method 'onClick'");
        target.shopping_linearLayout = Utils.castView(view, R.id.shopping_linearLayout, "field 'shopping_linearLayout'", LinearLayout.class);
        shoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CouponDialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coupon_dialog_img_cancle = null;
        target.coupon_dialog_check = null;
        target.coupon_dialog_recyclerView = null;
        target.shopping_linearLayout = null;

        // Removing the listeners stops the views from keeping a reference back to the dialog.
        imgCancleView.setOnClickListener(null);
        imgCancleView = null;
        shoppingView.setOnClickListener(null);
        shoppingView = null;
    }
}
