/*
 * Fills one grid cell with a keyword string; FarmListAdapter creates one per farm card with a
 * three-column grid. Null or empty strings are skipped, so the label's text is left as it was.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvito.youtamall.R;

import java.util.List;

public class FarmNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * The list is raw-typed, so any List compiles here, but its elements must be Strings to reach
     * convert as the declared type.
     */
    public FarmNameAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertName(helper,item);
    }

    protected void convertName(BaseViewHolder helper, String item) {
        if(!TextUtils.isEmpty(item)){
            helper.setText(R.id.tvFarmLabel, item);
        }
    }
}
