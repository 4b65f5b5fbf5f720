/*
 * Renders one coupon in a selection list: title, amount and description text over a background
 * image chosen by the coupon's isSelect flag. setData stores the coupon in the public coupon
 * field, picks the image, and recolors the four text views through setTextColors. The holder also
 * keeps a CouponDialogAdapter listener and an AppComponent with its ImageLoader, and onRelease
 * sets the component and loader to null.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.OrderCouponResponse;
import com.dalvito.youtamall.mvp.ui.adapter.CouponDialogAdapter;

public class CouponDialogHolder extends BaseHolder<OrderCouponResponse> {
	@BindView(R.id.text_title)
	TextView text_title;
	@BindView(R.id.text_price)
	TextView text_price;
	@BindView(R.id.text_initial_amount)
	TextView text_initial_amount;
	@BindView(R.id.dialog_item_text_mon)
	TextView dialog_item_text_mon;
	@BindView(R.id.dialog_item_checkBox)
	CheckBox dialog_item_checkBox;
	/**
	 * Public, so code outside this holder can reach these two views directly.
	 */
	@BindView(R.id.relative_bg)
	public RelativeLayout relative_bg;
	@BindView(R.id.popu_imageView)
	public ImageView popu_imageView;

	private CouponDialogAdapter.CouponSelectListener listener;
	/**
	 * Public, and replaced on each setData call, including with null.
	 */
	public OrderCouponResponse coupon;
	boolean checked = true;

	private AppComponent appComponent;
	private ImageLoader imageLoader;//用于加载图片的管理类

	public CouponDialogHolder(View itemView) {
		super(itemView);
		this.appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
		this.imageLoader = appComponent.imageLoader();
	}

	@Override
	public void setData(OrderCouponResponse data, int position) {
		this.coupon = data;
		if (coupon != null) {

			// Selected coupons get bg_coupon_vip_select and others get bg_coupon_vip_no_select;
			// both branches pass "#FFFFFF" to setTextColors.
			if(coupon.isSelect == true) {
				popu_imageView.setImageResource(R.drawable.bg_coupon_vip_select);
				String color = "#FFFFFF";
				setTextColors(color);
			}else{
				popu_imageView.setImageResource(R.drawable.bg_coupon_vip_no_select);
				String color = "#FFFFFF";
				setTextColors(color);
			}
			text_title.setText(coupon.coupon_type);
			text_price.setText(coupon.amount);
			text_initial_amount.setText(coupon.description);
		}
	}

	public void setListener(CouponDialogAdapter.CouponSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color must
	 * be in a form it accepts, such as "#RRGGBB".
	 */
	private void setTextColors(String color){
		text_title.setTextColor(Color.parseColor(color));
		text_price.setTextColor(Color.parseColor(color));
		text_initial_amount.setTextColor(Color.parseColor(color));
		dialog_item_text_mon.setTextColor(Color.parseColor(color));
	}

	@Override
	protected void onRelease() {
		this.appComponent = null;
		this.imageLoader = null;
	}
}
