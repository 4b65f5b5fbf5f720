/*
 * Looks up the six views a VoucherItemHolder needs (title, mPri, price, minimum-spend text,
 * background layout and Get button) and assigns them to the holder's fields. unbind clears the
 * same six fields and forgets the holder.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class VoucherItemHolder_ViewBinding implements Unbinder {

    private VoucherItemHolder target;

    @UiThread
    public VoucherItemHolder_ViewBinding(VoucherItemHolder target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the id is missing from source or the view has a
        // different class; for mRelativeBg that class must be RelativeLayout.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
        target.mPri = Utils.findRequiredViewAsType(source, R.id.text_pri, "field 'mPri'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mPrice'", TextView.class);
        target.mInitialAmount = Utils.findRequiredViewAsType(source, R.id.text_initial_amount, "field 'mInitialAmount'", TextView.class);
        target.mRelativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'mRelativeBg'", RelativeLayout.class);
        target.mGet = Utils.findRequiredViewAsType(source, R.id.text_get, "field 'mGet'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VoucherItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields means a repeated unbind throws above instead
        // of running twice.
        this.target = null;

        target.mTitle = null;
        target.mPri = null;
        target.mPrice = null;
        target.mInitialAmount = null;
        target.mRelativeBg = null;
        target.mGet = null;
    }
}
