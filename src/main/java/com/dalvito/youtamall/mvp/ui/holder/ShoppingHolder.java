/*
 * Shows one shopping cart entry: name, attributes, price, count, image and a check box. Entry
 * types 2, 3 and 4 hide the controls and show a status label instead. Count changes come from the
 * amount view, the plus and minus buttons, and an edit dialog. Amount view changes are posted to
 * the server on a background thread, and the parsed reply reaches a Handler that commits the new
 * count or rolls the view back. quantity holds the last confirmed count and pendingNumber the
 * latest requested one, so older replies are dropped. The other paths only change cartItem and
 * report through the CartListener.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import com.dalvito.youtamall.mvp.model.a.ApiConstants;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.octopus.amountview.AmountView;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.CartResponse;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;

public class ShoppingHolder extends BaseHolder<CartResponse.CartListBean> {

    @BindView(R.id.shopping_img)
    ImageView shopping_img;
    @BindView(R.id.shopping_holder_check)
    CheckBox shopping_holder_check;
    @BindView(R.id.shopping_text_content)
    TextView shopping_text_content;
    @BindView(R.id.shopping_text_shop_typeName)
    TextView shopping_text_shop_typeName;
    @BindView(R.id.shopping_text_money)
    TextView shopping_text_money;
    @BindView(R.id.shopping_text_type)
    TextView shopping_text_type;
    @BindView(R.id.shopping_img_delete)
    public ImageView shopping_img_delete;
    @BindView(R.id.shopping_text_add)
    public TextView shopping_text_add;
    @BindView(R.id.shopping_text_count)
    public TextView shopping_text_count;
    @BindView(R.id.shopping_text_jian)
    public TextView shopping_text_jian;
    @BindView(R.id.shopping_linear_addCount)
    LinearLayout shopping_linear_addCount;
    @BindView(R.id.shopping_holder_linearLayout)
    LinearLayout shopping_holder_linearLayout;
    @BindView(R.id.shopping_amountView)
    AmountView shopping_amountView;

    /**
     * Held so onRelease can reach the application when clearing image loads.
     */
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private CartListener listener;
    public CartResponse.CartListBean cartItem;
    private int quantity;
    private int pendingNumber;

    // Handles the server response of a quantity change posted from a background thread
    private Handler handler = new Handler() {
        // The Handler is built without an explicit looper, so this runs on the thread that created
        // the holder; the request thread only sends messages to it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // sendResult is the only sender, and it always uses what 1.
            if (msg.what == 1) {
                // Replies for another entry, or for an amount other than the latest one posted, are stale.
                if (cartItem == null || cartItem.rec_id != msg.arg2 || msg.arg1 != pendingNumber) return;
                if (msg.obj instanceof BaseResponse) {
                    BaseResponse response = (BaseResponse) msg.obj;
                    // On success, the confirmed quantity is committed to the item and reported. On
                    // failure, the server message is shown and the amount view goes back to the last
                    // confirmed value; a quantity of 0 is not restored.
                    if (response.getCode() == 200) {
                        // arg1 is the number that was posted, e.g. 4 after the amount view moved
                        // from 3 to 4.
                        quantity = msg.arg1;
                        if (cartItem != null) {
                            cartItem.goods_number = quantity;
                            if (listener != null) listener.onNumberSaved(quantity, cartItem.rec_id);
                            notifyListener();
                        }
                    } else {
                        ToastUtils.show(response.getMsg());
                        if (quantity > 0) {
                            shopping_amountView.setCurrentValue(quantity);
                        }
                    }
                } else if (quantity > 0) {
                    // No parsed response: the amount view goes back to the last confirmed value.
                    shopping_amountView.setCurrentValue(quantity);
                }
            }
        }
    };

    public ShoppingHolder(View itemView) {
        super(itemView);
        // The image loader comes from the app component reached through the row view's context.
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    /**
     * onNumberChanged reports local edits from the buttons and the dialog; onNumberSaved reports
     * only server-confirmed amount view changes. Both are followed by onDataChanged.
     */
    public interface CartListener {
        void onRefresh();
        void onDataChanged();
        void onNumberChanged(int number, int rec_id);
        void onNumberSaved(int number, int rec_id);
    }

    /**
     * Opens a dialog prefilled with the current count; cartItem must be set, as its goods_number
     * is read without a null check.
     */
    private void showEditDialog() {
        View dlgView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.edit_number_dialog, null);
        AlertDialog.Builder editDialog = new AlertDialog.Builder(itemView.getContext());
        final EditText editText = dlgView.findViewById(R.id.edit_number_editText);
        editText.setText("" + cartItem.goods_number);
        // Puts the cursor after the prefilled digits.
        editText.setSelection(editText.getText().length());
        editDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty text, values of 0 or less, and input that is not a number or does not fit
                // an int (thrown by valueOf and swallowed) all leave the count unchanged; the
                // dialog closes in every case.
                try {
                    String s = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        Integer changeCount = Integer.valueOf(s);
                        if (changeCount > 0) {
                            if (cartItem != null && listener != null) {
                                cartItem.goods_number = changeCount;
                                // The listener is told before the text is updated and
                                // onDataChanged fires; without a listener the entered value is
                                // discarded.
                                listener.onNumberChanged(cartItem.goods_number, cartItem.rec_id);
                                shopping_text_count.setText("" + changeCount);
                                notifyListener();
                            }
                        }
                    }
                } catch (Exception e) {}
                dialog.dismiss();
            }
        });
        editDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = editDialog.create();
        dialog.setTitle("修改数量");
        dialog.setView(dlgView);
        dialog.show();
    }

    /**
     * Converts dp to pixels, rounding to the nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dpToPx(float value) {
        float scale = itemView.getContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * pendingNumber is set on the caller's thread before the request starts, so only the reply for
     * the latest requested number passes the handler's check. Moving the amount view from 2 to 3
     * and then to 4 starts two requests, and a reply carrying 3 is dropped because pendingNumber
     * is 4. Each call starts its own thread, so replies can arrive in any order.
     */
    public void updateNumber(final int recId, final int number) {
        pendingNumber = number;
        new Thread() {
            @Override
            public void run() {
                super.run();
                postChangeNumber(recId, number);
            }
        }.start();
    }

    // Posts the new quantity of a cart entry and hands the parsed response to the handler
    private void postChangeNumber(final int recId, final int number) {
        try {
            StringBuilder mStringBuilder = new StringBuilder();
            String end = mStringBuilder.toString();
            byte[] stringBytes = end.getBytes();
            URL mURL = new URL(ApiConstants.BASE_URL + "api/cart/changeNumber");
            HttpURLConnection mHttpURLConnection = (HttpURLConnection) mURL.openConnection();
            // Connect and read each give up after 5000 ms. A timeout lands in the outer catch,
            // which logs it and tells the handler the change failed.
            mHttpURLConnection.setConnectTimeout(5000);
            mHttpURLConnection.setReadTimeout(5000);
            // Output must be enabled before getOutputStream can write the form body.
            mHttpURLConnection.setDoOutput(true);
            mHttpURLConnection.setDoInput(true);
            mHttpURLConnection.setUseCaches(false);
            mHttpURLConnection.setRequestMethod("POST");
            mHttpURLConnection.setInstanceFollowRedirects(true);
            mHttpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuffer mStringBuffer = new StringBuffer();
            // The form body is joined in the order private_key, token, rec_id, number, e.g. ending
            // in "rec_id=15&number=3".
            mStringBuffer.append("private_key").append("=").append(UserSession.getPrivateKey()).append("&");
            mStringBuffer.append("token").append("=").append(UserSession.getToken()).append("&");
            mStringBuffer.append("rec_id").append("=").append(recId).append("&");
            mStringBuffer.append("number").append("=").append(number);
            byte[] mydata = mStringBuffer.toString().getBytes();
            mHttpURLConnection.getOutputStream().write(mydata);
            // getResponseCode waits for the server's status after the body has been written.
            int res = mHttpURLConnection.getResponseCode();
            // Only an HTTP 200 body is parsed; other statuses are logged and send nothing to the
            // handler.
            if (res == 200) {
                InputStream mInputStream = mHttpURLConnection.getInputStream();
                // readStream returns null on a read error, and Gson turns a null string into a
                // null response, so the handler takes its no-response path.
                String result = readStream(mInputStream);
                try {
                    Gson gsonObject = new Gson();
                    BaseResponse response = gsonObject.fromJson(result, BaseResponse.class);
                    // quantity changes only on code 200, which lets the handler's failure path
                    // restore the previous value. The handler writes it from the number and entry
                    // carried in the message.
                    // Sent for every parsed response, whether it succeeded or not; the handler
                    // decides by code.
                    sendResult(recId, number, response);
                } catch (Exception e) {e.printStackTrace(); sendResult(recId, number, null);}
                Log.e(TAG, "Post方式请求成功，result--->" + result);
            } else {
                Log.e(TAG, "Post方式请求失败");
            }
            mHttpURLConnection.disconnect();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            sendResult(recId, number, null);
        }
    }

    private void sendResult(int recId, int number, BaseResponse response) {
        // Message.obtain takes a message from the pool instead of allocating one.
        Message message = Message.obtain();
        message.what = 1;
        // The posted number and entry id travel with the reply so the handler can match it against
        // pendingNumber and cartItem.
        message.arg1 = number;
        message.arg2 = recId;
        message.obj = response;
        handler.sendMessage(message);
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, then decodes with the platform default
     * charset; any I/O error is logged and yields null.
     */
    public String readStream(InputStream mInputStream) {
        try {
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = mInputStream.read(buffer)) != -1) {
                mByteArrayOutputStream.write(buffer, 0, len);
            }
            mByteArrayOutputStream.close();
            mInputStream.close();
            byte[] data = mByteArrayOutputStream.toByteArray();
            String result = new String(data);
            return result;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    @Override
    public void setData(final CartResponse.CartListBean item, int position) {
        cartItem = item;
        // Taken as the confirmed count until a server reply changes it.
        quantity = item.goods_number;
        shopping_amountView.setTextSize(16);
        shopping_amountView.setOnChangeListener(new AmountView.a_2() {
            @Override
            public void a(int amount) {
                if (item != null) {
                    // An amount equal to the confirmed quantity starts no request.
                    if (quantity != amount) {
                        updateNumber(item.rec_id, amount);
                    }
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    Intent intent = new Intent(itemView.getContext(), GoodDetailsActivity.class);
                    intent.putExtra("goods_id", item.goods_id);
                    itemView.getContext().startActivity(intent);
                }
            }
        });
        shopping_text_content.setText(item.goods_name);
        shopping_text_type.setText(item.goods_attr);
        shopping_text_money.setText(item.goods_price);
        shopping_text_count.setText("" + item.goods_number); //购物车数量
        shopping_amountView.setCurrentValue(item.goods_number);
        // Cleared first so a row rebound to a type 2 to 4 entry does not keep the check toggle of
        // an earlier entry.
        shopping_holder_linearLayout.setOnClickListener(null);
        // Types 2, 3 and 4 hide the check box and both count controls and show their status label;
        // every other type shows the controls and the entry's isCheck.
        switch (item.type) {
            case 2: // 失效
                shopping_holder_check.setVisibility(View.GONE);
                shopping_linear_addCount.setVisibility(View.GONE);
                shopping_amountView.setVisibility(View.GONE);
                shopping_text_shop_typeName.setVisibility(View.VISIBLE);
                shopping_text_shop_typeName.setText("失效");
                break;
            case 3: // 商品下架
                shopping_holder_check.setVisibility(View.GONE);
                shopping_linear_addCount.setVisibility(View.GONE);
                shopping_amountView.setVisibility(View.GONE);
                shopping_text_shop_typeName.setVisibility(View.VISIBLE);
                shopping_text_shop_typeName.setText("商品下架");
                break;
            case 4: // 商品库存不足
                shopping_holder_check.setVisibility(View.GONE);
                shopping_linear_addCount.setVisibility(View.GONE);
                shopping_amountView.setVisibility(View.GONE);
                shopping_text_shop_typeName.setVisibility(View.VISIBLE);
                shopping_text_shop_typeName.setText("商品库存不足");
                break;
            default:
                shopping_holder_check.setVisibility(View.VISIBLE);
                shopping_text_shop_typeName.setVisibility(View.GONE);
                shopping_linear_addCount.setVisibility(View.VISIBLE);
                shopping_amountView.setVisibility(View.VISIBLE);
                shopping_holder_check.setChecked(item.isCheck);
                shopping_holder_linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is toggled on the entry itself, so the checked state stays with
                        // the data when rows are rebound.
                        item.isCheck = !item.isCheck;
                        shopping_holder_check.setChecked(item.isCheck);
                        notifyListener();
                    }
                });
                break;
        }
        String url = item.original_img;
        imageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(url).imageView(shopping_img).build());
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    @OnClick({R.id.shopping_text_add, R.id.shopping_text_jian})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.shopping_text_add:
                changeCount(1);
                syncCount();
                break;
            case R.id.shopping_text_jian:
                changeCount(-1);
                syncCount();
                break;
        }
    }

    /**
     * Reports cartItem's count through onNumberChanged and onDataChanged and shows it; quantity,
     * the confirmed count, is not touched here.
     */
    private void syncCount() {
        if (cartItem != null && listener != null) {
            listener.onNumberChanged(cartItem.goods_number, cartItem.rec_id);
        }
        notifyListener();
        shopping_text_count.setText("" + cartItem.goods_number);
    }

    /**
     * A positive step always applies; any other step applies only while the count is above 1, e.g.
     * count 1 with -1 stays 1, and count 2 with -1 becomes 1.
     */
    public void changeCount(int i) {
        if (cartItem != null) {
            if (i > 0) {
                cartItem.goods_number = cartItem.goods_number + i;
            } else {
                if (cartItem.goods_number > 1) {
                    cartItem.goods_number = cartItem.goods_number + i;;
                }
            }
        }
        shopping_text_count.setText("" + cartItem.goods_number);
    }

    @Override
    protected void onRelease() {
        // Pending image loads on both image views are cleared before the view references are
        // dropped.
        imageLoader.clear(appComponent.application(), ImageConfigImpl.builder().imageViews(shopping_img, shopping_img_delete).build());
        shopping_img = null;
        shopping_holder_check = null;
        shopping_text_content = null;
        shopping_text_shop_typeName = null;
        shopping_text_money = null;
        shopping_text_type = null;
        shopping_img_delete = null;

        appComponent = null;
        imageLoader = null;
    }
}
