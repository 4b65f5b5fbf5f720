/*
 * Bottom-sheet dialog that lists order coupons in a RecyclerView and reports the user's choice
 * through the abstract onCouponSelected, which subclasses implement. Picking a coupon in the
 * adapter passes its id as a string and unchecks the "no coupon" check box. Tapping
 * shopping_linearLayout checks that box, clears each coupon's isSelect flag and reports an empty
 * string. ButterKnife binds the views in onCreate, so the list is wired only once the dialog is
 * first created.
 */
package com.dalvito.youtamall.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.OrderCouponResponse;
import com.dalvito.youtamall.mvp.ui.adapter.CouponDialogAdapter;

import java.util.List;
import com.jess.arms.utils.ArmsUtils;

public abstract class CouponDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * This is the list handed to the adapter; onClick changes its entries' isSelect flags.
     */
    private List<OrderCouponResponse> couponList;
    @BindView(R.id.coupon_dialog_img_cancle)
    ImageView coupon_dialog_img_cancle;
    @BindView(R.id.coupon_dialog_check) // 不使用优惠卷check
            public CheckBox coupon_dialog_check;
    @BindView(R.id.coupon_dialog_recyclerView)
    RecyclerView coupon_dialog_recyclerView;
    @BindView(R.id.shopping_linearLayout)
    LinearLayout shopping_linearLayout;

    private CouponDialogAdapter adapter;

    public CouponDialog(@NonNull Context context, List<OrderCouponResponse> couponList) {
        // Uses a translucent dialog style. The list is held by reference until onCreate builds the
        // adapter.
        super(context, R.style.sv_report_dialog_translucent);
        this.context = context;
        this.couponList = couponList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.coupon_dialog, null);
        setContentView(contentView);
        // Binding must follow setContentView so the bound ids exist. It must also come before
        // initRecycler, which needs coupon_dialog_recyclerView.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.sv_popwindow_animation_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        // These attributes give a full-width window of content height; the gravity below pins it
        // to the bottom edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        initRecycler();
    }

    private void initRecycler() {
        ArmsUtils.configRecyclerView(coupon_dialog_recyclerView, new LinearLayoutManager(context));
        adapter = new CouponDialogAdapter(couponList);
        adapter.setListener(new CouponDialogAdapter.CouponSelectListener() {
            @Override
            public void onCouponSelected(int couponId) {
                // The integer id becomes a string, so 15 becomes "15". This lets the same callback
                // also take the empty string, which means no coupon.
                CouponDialog.this.onCouponSelected(couponId + ""); // 保存coupon_id
                CouponDialog.this.coupon_dialog_check.setChecked(false);
            }
        });
        coupon_dialog_recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.coupon_dialog_img_cancle, R.id.shopping_linearLayout})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.coupon_dialog_img_cancle:
                dismiss();
                break;
            case R.id.shopping_linearLayout:
                coupon_dialog_check.setChecked(true);
                // 重置优惠券标识
                if (adapter != null) {
                    if (couponList != null && couponList.size() > 0) {
                        for (int i = 0; i < couponList.size(); i++) {
                            couponList.get(i).isSelect = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                onCouponSelected(""); // 保存coupon_id
                break;
        }
    }

    public abstract void onCouponSelected(String couponId);

}
