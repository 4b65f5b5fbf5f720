/*
 * Shows one cart item on the order confirmation list: product image, name, attribute text, price
 * and quantity. The constructor gets the ImageLoader from the app's AppComponent. setData loads
 * the original_img URL through that loader and fills the texts. onRelease cancels that image
 * request before it nulls the views and references.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.FirmOrderResponse;

public class FirmOrderHolder
		extends BaseHolder<FirmOrderResponse.CartGoodsBean> {
	@BindView(R.id.firm_order_img_shopImage)
	ImageView firm_order_img_shopImage;
	@BindView(R.id.firm_order_text_goodName)
	TextView firm_order_text_goodName;
	@BindView(R.id.firm_order_text_goodType)
	TextView firm_order_text_goodType;
	@BindView(R.id.firm_order_text_goodMoney)
	TextView firm_order_text_goodMoney;
	@BindView(R.id.firm_order_text_goodNumber)
	TextView firm_order_text_goodNumber;

	private AppComponent appComponent;
	private ImageLoader imageLoader;

	public FirmOrderHolder(View itemView) {
		super(itemView);
		this.appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
		this.imageLoader = appComponent.imageLoader();
	}

	@Override
	public void setData(FirmOrderResponse.CartGoodsBean bean, int position) {
		// A null item leaves the previous contents in place.
		if (bean != null) {
			imageLoader.loadImage(itemView.getContext(),
					ImageConfigImpl.builder().url(bean.getOriginal_img()).imageView(firm_order_img_shopImage).build());
			firm_order_text_goodName.setText(bean.getGoods_name());
			firm_order_text_goodType.setText(bean.getGoods_attr());
				// The price gets a yuan sign and the count an x prefix, so a price of 12.50 and a
				// number of 2 show as ¥12.50 and x2.
				firm_order_text_goodMoney.setText("¥"+bean.getGoods_price());
				firm_order_text_goodNumber.setText("x"+bean.getGoods_number());
		}
	}

	@Override
	protected void onRelease() {
		// This must run before imageLoader is set to null below, since the clear goes through it.
		this.imageLoader.clear(this.appComponent.application(),
				ImageConfigImpl.builder().imageViews(firm_order_img_shopImage).build());
		firm_order_text_goodNumber = null;
		firm_order_text_goodMoney = null;
		firm_order_text_goodType = null;
		firm_order_text_goodName = null;
		this.appComponent = null;
		this.imageLoader = null;
	}
}
