/*
 * Binds cart lines into ShoppingHolder rows and turns row events into OnCartChangeListener calls
 * for the listener given to setOnCartChangeListener. Each holder's CartListener forwards its data
 * and count events. On every bind, tapping the count text opens a dialog that edits goods_number,
 * and the delete icon asks for confirmation, calls ShoppingCartFragment.deleteCart with the line's
 * rec_id, removes the line from a and refreshes the list. refreshCount lets outside code overwrite
 * a line's count. While no listener is set, the notifications are dropped, and a dialog edit is
 * not applied.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.CartResponse;
import com.dalvito.youtamall.mvp.ui.fragment.ShoppingCartFragment;
import com.dalvito.youtamall.mvp.ui.holder.ShoppingHolder;
import com.dalvito.youtamall.mvp.ui.view.MyAlertDialog;

import java.util.List;
import com.jess.arms.base.BaseHolder;

public class ShoppingCartAdapter extends com.jess.arms.a.j {

    /**
     * Every bind goes through the a(BaseHolder, int) override below, so click listeners are
     * attached again on each bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a((BaseHolder)holder, position);
    }

    private OnCartChangeListener changeListener;

    /**
     * Receives the delete request; if it is null, confirming a delete does nothing.
     */
    private ShoppingCartFragment cartFragment;

    public ShoppingCartAdapter(List<CartResponse.CartListBean> mDatas, ShoppingCartFragment fragment) {
        super(mDatas);
        this.cartFragment = fragment;
    }

    @Override
    public int b(int viewType) {
        return R.layout.shopping_hoder_item;
    }

    @Override
    public BaseHolder<CartResponse.CartListBean> a(View v, int viewType) {
        ShoppingHolder holder = new ShoppingHolder(v);
        // onRefresh has an empty body, so a holder's refresh event has no effect here.
        holder.setListener(new ShoppingHolder.CartListener(){
            @Override
            public void onRefresh() {
            }

            @Override
            public void onDataChanged() {
                if (changeListener != null) {
                    changeListener.onChanged();
                }
            }

            @Override
            public void onNumberChanged(int number, int rec_id) {
                if (changeListener != null) {
                    changeListener.onNumberChanged(number, rec_id);
                }
            }

            @Override
            public void onNumberSaved(int number, int rec_id) {
                if (changeListener != null) {
                    changeListener.onNumberSaved(number, rec_id);
                }
            }
        });
        return holder;
    }


    //编辑商品数量
    private void showEditNumberDialog(Context context, CartResponse.CartListBean cartItem, TextView countView) {
        // The dialog edits the item passed in and updates countView directly instead of waiting
        // for a rebind.
        final CartResponse.CartListBean bean = cartItem;
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.edit_number_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        EditText editText = dialogView.findViewById(R.id.edit_number_editText);
        editText.setText("" + bean.goods_number);
        // Puts the cursor after the prefilled count so the user can type straight away.
        editText.setSelection(editText.getText().length());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String val = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(val)) {
                        Integer number = Integer.valueOf(val);
                        // Zero or negative values are ignored, so "0" keeps the old count. A value
                        // too large for an int, such as "99999999999", throws and lands in the
                        // catch.
                        if (number > 0) {
                            if (bean != null && changeListener != null) {
                                // The item is updated before onNumberChanged so the listener and
                                // the item agree, and the row text changes before onChanged fires.
                                bean.goods_number = number;
                                changeListener.onNumberChanged(bean.goods_number, bean.rec_id);
                                countView.setText("" + number);
                                changeListener.onChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    // input that is not a number is ignored
                }
                // The dialog closes on every path, including empty or rejected input.
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setTitle("修改数量");
        dialog.setView(dialogView);
        dialog.show();
    }

    @Override
    public void a(final BaseHolder holder, final int position) {
        // super.a runs first. The listeners set afterwards replace those from the row's previous
        // item, so clicks act on the item and position of this bind.
        super.a(holder, position);
        if (holder instanceof ShoppingHolder) {
            final ShoppingHolder shoppingHolder = ((ShoppingHolder) holder);
            shoppingHolder.shopping_text_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditNumberDialog(shoppingHolder.itemView.getContext(), shoppingHolder.cartItem, shoppingHolder.shopping_text_count);
                }
            });


            shoppingHolder.shopping_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MyAlertDialog dialog = new MyAlertDialog(shoppingHolder.itemView.getContext(), "确定删除吗？", null, null);
                    dialog.show();
                    dialog.setClicklistener(new MyAlertDialog.ClickListenerInterface() {
                        @Override
                        public void confirm() {
                            // The item is read before remove because removing shifts later items
                            // down one index. position is the one captured when this row was
                            // bound.
                            if (cartFragment != null && a != null && a.size() > 0) {
                                final CartResponse.CartListBean cartItem = (CartResponse.CartListBean) a.get(position);
                                cartFragment.deleteCart(cartItem.rec_id);
                                a.remove(position);
                                // Rebinding every row refreshes the positions captured in the
                                // click listeners after the removal.
                                notifyDataSetChanged();
                                if (changeListener != null) {
                                    changeListener.onChanged();
                                }
                            }
                        }
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }
                    });

                }
            });
        }
    }

    public void setOnCartChangeListener(OnCartChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Returns a itself, so changes made through this list affect the adapter's rows.
     */
    public List<CartResponse.CartListBean> getCartList() {
        return a;
    }

    /**
     * onNumberChanged fires for holder count changes and dialog edits. onChanged follows holder
     * data changes, dialog edits, deletions and refreshCount.
     */
    public interface OnCartChangeListener {
        void onNumberChanged(int number, int rec_id);

        /** A count the row's AmountView got the server to take. */
        void onNumberSaved(int number, int rec_id);

        void onChanged();
    }

    // puts back the count of line recId; the recalculation rebinds the rows, so its row shows it again
    public void refreshCount(int recId, int count) {
        // Every line with a matching rec_id is updated. If none matches, nothing changes but
        // onChanged still fires.
        for (Object item : a) {
            if (((CartResponse.CartListBean) item).rec_id == recId) {
                ((CartResponse.CartListBean) item).goods_number = count;
            }
        }
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }


}
