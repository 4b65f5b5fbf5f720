/*
 * Shows the cart goods of an order being confirmed: every view type uses the firm_order_item
 * layout, and each inflated row view is wrapped in a FirmOrderHolder.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.a.j;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.FirmOrderResponse;
import com.dalvito.youtamall.mvp.ui.holder.FirmOrderHolder;

import java.util.List;

public class FirmOrderAdapter extends j<FirmOrderResponse.CartGoodsBean> {

    public FirmOrderAdapter(List<FirmOrderResponse.CartGoodsBean> infos) {
        // The goods list is passed straight to the superclass.
        super(infos);
    }


    @Override
    public int b(int viewType) {
        return R.layout.firm_order_item;
    }

    @Override
    public BaseHolder<FirmOrderResponse.CartGoodsBean> a(View v, int viewType) {
        return new FirmOrderHolder(v);
    }
}
