/*
 * Binds one saved address into a list row and turns taps on its controls into calls on an
 * AddressActionListener. setData stores the address in currentAddress, fills the name, phone and
 * address text, and wires the controls to this holder's onClick, which routes by view id. Listener
 * calls happen only when both a listener and an address are present. A tap on the whole row
 * instead hands the address back to AddressSelectActivity when that activity hosts the row.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.UserAddressResponse;
import com.dalvito.youtamall.mvp.ui.activity.AddressSelectActivity;

public class AddressSelectHolder
		extends BaseHolder<UserAddressResponse.UserAddressBean> {
	/**
	 * Public, and shown as checked only when the address's is_default equals 1; any other value
	 * leaves it unchecked.
	 */
	@BindView(R.id.ads_sl_checkBox)
	public CheckBox ads_sl_checkBox;

	@BindView(R.id.ads_sl_text_namePhone)
	TextView ads_sl_text_namePhone;
	@BindView(R.id.ads_sl_text_address)
	TextView ads_sl_text_address;
	@BindView(R.id.select_item_text_setDefault)
	TextView select_item_text_setDefault;
	@BindView(R.id.select_item_textEdit)
	TextView select_item_textEdit;
	@BindView(R.id.select_item_textDelete)
	TextView select_item_textDelete;
	@BindView(R.id.select_item_linear_default)
	LinearLayout select_item_linear_default;

	/**
	 * Set through setListener; while it is null, control taps do nothing beyond the base handling.
	 */
	private AddressActionListener listener;
	/**
	 * The address from the latest setData call; onClick reads it, so actions target the row's
	 * current data.
	 */
	public UserAddressResponse.UserAddressBean currentAddress;

	/**
	 * Callbacks the owner implements; this holder calls the first three, passing the address id to
	 * all but edit, which gets the whole bean.
	 */
	public interface AddressActionListener {
		void onEditAddress(UserAddressResponse.UserAddressBean address);
		void onDeleteAddress(int addressId);
		void onSetDefaultAddress(int addressId);
		void onAddAddress();
	}

	public AddressSelectHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void setData(UserAddressResponse.UserAddressBean address, int position) {
		currentAddress = address;
		if (address != null) {
			if (address.is_default == 1) {
				ads_sl_checkBox.setChecked(true);
			} else {
				ads_sl_checkBox.setChecked(false);
			}
			// Name and phone are separated by a tab.
			ads_sl_text_namePhone.setText(address.consignee+"\t"+address.mobile);
			// Country, province, city and district are joined with no separator, then the street
			// address is appended; string concatenation shows a null part as the word null.
			String needAddress = address.country_name + address.province_name + address.city_name +
					address.district_name;
			ads_sl_text_address.setText(needAddress + address.address);

			select_item_textEdit.setOnClickListener(this);
			select_item_textDelete.setOnClickListener(this);
			select_item_text_setDefault.setOnClickListener(this);
			select_item_linear_default.setOnClickListener(this);
			ads_sl_checkBox.setOnClickListener(this);
			
			// A view keeps a single click listener, so each rebind replaces the row-level
			// listener, and the new one captures this bind's address.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// In any other host context the tap is ignored.
					if (itemView.getContext() instanceof AddressSelectActivity) {
						((AddressSelectActivity) itemView.getContext()).returnSelectedAddress(address);
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The checkbox, the set-default text and the default layout all request the same
			// default change; a CheckBox also flips its own checked mark on click, and that mark
			// stays until setData runs again.
			case R.id.ads_sl_checkBox:
			case R.id.select_item_text_setDefault:
			case R.id.select_item_linear_default:
				if (listener != null && currentAddress != null) {
					listener.onSetDefaultAddress(currentAddress.address_id);
				}
				break;
			case R.id.select_item_textDelete:
				if (listener != null && currentAddress != null) {
					listener.onDeleteAddress(currentAddress.address_id);
				}
				break;
			case R.id.select_item_textEdit:
				if (listener != null && currentAddress != null) {
					listener.onEditAddress(currentAddress);
				}
				break;
		}
	}
	
	public void setListener(AddressActionListener listener) {
		this.listener = listener;
	}
}
