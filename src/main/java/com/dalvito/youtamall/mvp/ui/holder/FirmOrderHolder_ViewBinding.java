/*
 * Binds FirmOrderHolder's image and four text views from a row layout and nulls them on unbind.
 * The holder reference is dropped first, so only the first unbind succeeds.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class FirmOrderHolder_ViewBinding implements Unbinder {
	private FirmOrderHolder holder;

	@UiThread
	public FirmOrderHolder_ViewBinding(FirmOrderHolder holder, View source) {
		this.holder = holder;

		// Each required lookup throws when the id is missing from source or the view is not the
		// requested type, and it names the field in the message.
		holder.firm_order_img_shopImage = Utils.findRequiredViewAsType(source, R.id.firm_order_img_shopImage, "field 'firm_order_img_shopImage'", ImageView.class);
		holder.firm_order_text_goodName = Utils.findRequiredViewAsType(source, R.id.firm_order_text_goodName, "field 'firm_order_text_goodName'", TextView.class);
		holder.firm_order_text_goodType = Utils.findRequiredViewAsType(source, R.id.firm_order_text_goodType, "field 'firm_order_text_goodType'", TextView.class);
		holder.firm_order_text_goodMoney = Utils.findRequiredViewAsType(source, R.id.firm_order_text_goodMoney, "field 'firm_order_text_goodMoney'", TextView.class);
		holder.firm_order_text_goodNumber = Utils.findRequiredViewAsType(source, R.id.firm_order_text_goodNumber, "field 'firm_order_text_goodNumber'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FirmOrderHolder holder = this.holder;
		// Reached on a repeat unbind, which is reported as an IllegalStateException.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.firm_order_img_shopImage = null;
		holder.firm_order_text_goodName = null;
		holder.firm_order_text_goodType = null;
		holder.firm_order_text_goodMoney = null;
		holder.firm_order_text_goodNumber = null;
	}
}
