/*
 * Binds the seven view fields of CouponDialogHolder, including its checkbox, background layout and
 * image, from a row layout, and clears them all on unbind.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

/**
 * Holds the target until unbind; a null value marks the bindings as released.
 */
public class CouponDialogHolder_ViewBinding implements Unbinder {
	private CouponDialogHolder holder;

	@UiThread
	public CouponDialogHolder_ViewBinding(CouponDialogHolder holder, View source) {
		this.holder = holder;

		// Every lookup fails at construction when the id is absent from source or the view is not
		// of the requested class, and it names the field in the error.
		holder.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
		holder.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
		holder.text_initial_amount = Utils.findRequiredViewAsType(source, R.id.text_initial_amount, "field 'text_initial_amount'", TextView.class);
		holder.dialog_item_text_mon = Utils.findRequiredViewAsType(source, R.id.dialog_item_text_mon, "field 'dialog_item_text_mon'", TextView.class);
		holder.dialog_item_checkBox = Utils.findRequiredViewAsType(source, R.id.dialog_item_checkBox, "field 'dialog_item_checkBox'", CheckBox.class);
		holder.relative_bg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relative_bg'", RelativeLayout.class);
		holder.popu_imageView = Utils.findRequiredViewAsType(source, R.id.popu_imageView, "field 'popu_imageView'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CouponDialogHolder holder = this.holder;
		// Calling unbind twice throws, because the first call nulls the holder reference before it
		// clears the fields.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.text_title = null;
		holder.text_price = null;
		holder.text_initial_amount= null;
		holder.dialog_item_text_mon = null;
		holder.dialog_item_checkBox = null;
		holder.relative_bg = null;
		holder.popu_imageView = null;
	}
}
