/*
 * Shows the voucher entries of GetVoucherResponse in a list, one VoucherItemHolder per row, all on
 * the voucher_list_item layout.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.view.View;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.ui.holder.VoucherItemHolder;

import java.util.List;
import com.jess.arms.base.BaseHolder;

public class VoucherAdapter extends com.jess.arms.a.j<GetVoucherResponse.ListBean> {

    public VoucherAdapter(List<GetVoucherResponse.ListBean> infos) {
        super(infos);
    }

    @Override
    public int b(int viewType) {
        return R.layout.voucher_list_item;
    }

    /**
     * Every viewType gets the same holder type, so the list holds only one kind of row.
     */
    @Override
    public BaseHolder<GetVoucherResponse.ListBean> a(View v, int viewType) {
        return new VoucherItemHolder(v);
    }


}
