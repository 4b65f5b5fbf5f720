/*
 * Lists order coupons in a dialog and keeps one tapped selection: the coupon last tapped gets
 * isSelect set and its image shows the selected background, while the previous pick is unmarked
 * and redrawn. selectedCoupon and selectedImage hold that previous pick. a(BaseHolder, int) seeds
 * them from any bound item already flagged isSelect, and the click listener set in a(View, int)
 * moves them to the tapped row before reporting the coupon id to the CouponSelectListener.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.a.j;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.OrderCouponResponse;
import com.dalvito.youtamall.mvp.ui.holder.CouponDialogHolder;

import java.util.List;

public class CouponDialogAdapter extends j {

    private CouponSelectListener listener;

    /**
     * Coupon last tapped or found flagged during binding; its isSelect is cleared on the next tap.
     */
    public OrderCouponResponse selectedCoupon;
    /**
     * Image that showed selectedCoupon; as a recycled row view it may by then display a different
     * coupon.
     */
    public ImageView selectedImage;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a((BaseHolder) holder, position);
    }

    public CouponDialogAdapter(List list) {
        super(list);
    }

    @Override
    public int b(int viewType) {
        return R.layout.poupon_dialog_item;
    }

    @Override
    public BaseHolder<OrderCouponResponse> a(View v, int viewType) {
        final CouponDialogHolder holder = new CouponDialogHolder(v);

        // The id passed in is ignored and holder.coupon.id is forwarded instead; nothing is sent
        // while the holder has no coupon.
        holder.setListener(new CouponSelectListener() {
            @Override
            public void onCouponSelected(int couponId) {
                if(holder.coupon == null){
                    return;
                }
                if(listener != null){
                    listener.onCouponSelected(holder.coupon.id);
                }
            }
        });

        // Attached once per created holder and reads holder.coupon at click time, so it follows
        // whichever coupon the recycled holder is bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(selectedCoupon != null){
                        //改变上一个点击item的选中状态
                        selectedCoupon.isSelect = false;
                    }

                    //改变上一个点击item所显示图片
                    if(selectedImage != null){
                        // When an old coupon exists, its isSelect was just cleared, so its image
                        // is redrawn with bg_coupon_vip_no_select.
                        selectedImage.setImageResource(selectedCoupon.isSelect ? R.drawable.bg_coupon_vip_select : R.drawable.bg_coupon_vip_no_select);
                    }

                    // The tapped row becomes the remembered pick before its own flag and image are
                    // set, so tapping the selected row again clears it and then sets it back,
                    // ending selected.
                    selectedCoupon = holder.coupon;
                    selectedImage = holder.popu_imageView;
                    //改变当前点击item的选中状态
                    holder.coupon.isSelect = true;
                    //改变当前点击item所显示图片
                    holder.popu_imageView.setImageResource(holder.coupon.isSelect ? R.drawable.bg_coupon_vip_select : R.drawable.bg_coupon_vip_no_select);

                    if(holder.coupon == null){
                        return;
                    }
                    // The id is reported on every tap, including a repeat tap on the coupon
                    // already selected.
                    if(listener != null){
                        listener.onCouponSelected(holder.coupon.id);
                    }

            }
        });

        return holder;
    }

    @Override
    public void a(BaseHolder viewHolder, int position) {
        super.a(viewHolder, position);
        if (viewHolder instanceof CouponDialogHolder) {
            final CouponDialogHolder holder = (CouponDialogHolder) viewHolder;

            //记录初始选中项
            if(a != null && a.get(position) != null && ((OrderCouponResponse) a.get(position)).isSelect){
                // A bound item flagged isSelect becomes the remembered pick, so a preselected
                // coupon is unmarked on the first tap elsewhere; if several are flagged, the last
                // one bound wins.
                selectedCoupon = (OrderCouponResponse) a.get(position);
                if(holder != null){
                    selectedImage = holder.popu_imageView;
                }
            }
        }
    }

    public void setListener(CouponSelectListener listener){
        this.listener = listener;
    }

    /**
     * Receives the id of the coupon the user picked, from either the row tap or the holder's own
     * callback.
     */
    public interface CouponSelectListener {
        /**
         * 选择优惠券
         * @param couponId 优惠券id
         */
        void onCouponSelected(int couponId);
    }

}
