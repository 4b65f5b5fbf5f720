/*
 * Fills AddressSelectHolder's view fields from a row layout and empties them again on unbind. The
 * constructor resolves each id inside the given source view and casts it to the field's type.
 * unbind drops the holder reference first and then nulls each field, so a second unbind throws.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all these views with one call.
 */
public class AddressSelectHolder_ViewBinding implements Unbinder {
	private AddressSelectHolder holder;

	@UiThread
	public AddressSelectHolder_ViewBinding(AddressSelectHolder holder, View source) {
		this.holder = holder;

		// Each lookup fails at bind time when the id is missing from source or the view has a
		// different type; the quoted field name goes into that error message.
		holder.ads_sl_checkBox = Utils.findRequiredViewAsType(source, R.id.ads_sl_checkBox, "field 'ads_sl_checkBox'", CheckBox.class);
		holder.ads_sl_text_namePhone = Utils.findRequiredViewAsType(source, R.id.ads_sl_text_namePhone, "field 'ads_sl_text_namePhone'", TextView.class);
		holder.ads_sl_text_address = Utils.findRequiredViewAsType(source, R.id.ads_sl_text_address, "field 'ads_sl_text_address'", TextView.class);
		holder.select_item_text_setDefault = Utils.findRequiredViewAsType(source, R.id.select_item_text_setDefault, "field 'select_item_text_setDefault'", TextView.class);
		holder.select_item_textEdit = Utils.findRequiredViewAsType(source, R.id.select_item_textEdit, "field 'select_item_textEdit'", TextView.class);
		holder.select_item_textDelete = Utils.findRequiredViewAsType(source, R.id.select_item_textDelete, "field 'select_item_textDelete'", TextView.class);
		holder.select_item_linear_default = Utils.findRequiredViewAsType(source, R.id.select_item_linear_default, "field 'select_item_linear_default'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AddressSelectHolder holder = this.holder;
		// A null holder means unbind already ran.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.ads_sl_checkBox = null;
		holder.ads_sl_text_namePhone = null;
		holder.ads_sl_text_address = null;
		holder.select_item_text_setDefault = null;
		holder.select_item_textEdit = null;
		holder.select_item_textDelete = null;
		holder.select_item_linear_default = null;
	}
}
