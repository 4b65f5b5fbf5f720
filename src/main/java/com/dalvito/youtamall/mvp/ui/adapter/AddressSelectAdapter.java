/*
 * Binds a list of user addresses into rows whose check box marks the default address, and relays
 * each row's add, edit, delete and set-default actions to the one listener given through
 * setListener. Binding ticks or clears each row's box from the address's is_default flag and
 * remembers the box of a default row in checkBox. When a row asks to become the default, the
 * remembered box is cleared, the outer listener is told, and that row's box takes the value of
 * checked and becomes the remembered one.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.a.j;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.UserAddressResponse;
import com.dalvito.youtamall.mvp.ui.holder.AddressSelectHolder;

import java.util.List;

public class AddressSelectAdapter extends j {


    /**
     * Box of the row last bound as default or last chosen as default; as a recycled row view it
     * may by then show a different address.
     */
    public CheckBox checkBox;
    private AddressSelectHolder.AddressActionListener listener;
    /**
     * Value the chosen row's box receives in onSetDefaultAddress; it starts true and nothing in
     * this class changes it.
     */
    public boolean checked = true;//默认checkBox状态


    /**
     * Routes platform binding into a(BaseHolder, int) below, so the default-address logic runs for every
     * row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a((BaseHolder) holder, position);
    }

    public AddressSelectAdapter(List list) {
        super(list);
    }

    @Override
    public int b(int viewType) {
        return R.layout.address_select_item;
    }

    @Override
    public BaseHolder<UserAddressResponse.UserAddressBean> a(View v, int viewType) {
        AddressSelectHolder holder = new AddressSelectHolder(v);
        return holder;
    }

    @Override
    public void a(BaseHolder viewHolder, final int position) {
        super.a(viewHolder, position);
        if (viewHolder instanceof AddressSelectHolder) {
            final AddressSelectHolder addressHolder = (AddressSelectHolder) viewHolder;

            // Rows whose currentAddress is null are not touched, so their recycled box keeps
            // whatever state it had.
            if (addressHolder.currentAddress != null) {
                // Only is_default == 1 counts as default and any other value clears the box; if
                // two rows are default, the last one bound becomes the remembered box.
                if (addressHolder.currentAddress.is_default == 1) {
                    addressHolder.ads_sl_checkBox.setChecked(true);
                    checkBox = addressHolder.ads_sl_checkBox;
                }
                else {
                    addressHolder.ads_sl_checkBox.setChecked(false);
                }
            }

            // A new relay is installed on every bind and captures this holder; it reads the
            // listener field at click time, and with no listener set the first three actions do
            // nothing.
            addressHolder.setListener(new AddressSelectHolder.AddressActionListener() {
                @Override
                public void onAddAddress() {
                    if(listener != null){
                        listener.onAddAddress();
                    }
                }

                @Override
                public void onEditAddress(UserAddressResponse.UserAddressBean address) {
                    if(listener != null){
                        listener.onEditAddress(address);
                    }
                }

                @Override
                public void onDeleteAddress(int position) {
                    if(listener != null){
                        listener.onDeleteAddress(position);
                    }
                }

                @Override
                public void onSetDefaultAddress(int position) {
                    //取消之前选中的，只留下现在选择的
                    if (checkBox != null) {
                        // Nothing is unticked while no default row has been bound or chosen yet.
                        checkBox.setChecked(false);
                    }
                    if (listener != null) {
                        // The outer listener receives the position the holder reports, which
                        // shadows the bound position.
                        listener.onSetDefaultAddress(position);
                    }
                    // The new box gets checked rather than a fixed true, and a later choice will
                    // untick it through checkBox.
                    addressHolder.ads_sl_checkBox.setChecked(checked);
                    checkBox = addressHolder.ads_sl_checkBox;
                }
            });
        }
    }

    /**
     * Can be set or replaced at any time because the relays read this field when a row is clicked;
     * with null the set-default action still moves the tick but reports nothing.
     */
    public void setListener(AddressSelectHolder.AddressActionListener listener){
        this.listener = listener;
    }

}
