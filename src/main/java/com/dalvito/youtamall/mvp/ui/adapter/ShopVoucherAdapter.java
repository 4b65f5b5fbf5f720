/*
 * Shows a product's attribute groups, one ShopVoucherHolder row per group, and re-prices the
 * product when a choice is made. On a selection, the adapter joins the selected attribute ids
 * across all groups, and posts them with the count to the goods_price endpoint on a new thread
 * when the selections cover the groups. The JSON reply is parsed with Gson and passed as a message
 * to handler. handler writes the final price into priceView on the thread that built the adapter.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import com.dalvito.youtamall.mvp.model.a.ApiConstants;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.model.entity.GoodsAttrBean;
import com.dalvito.youtamall.mvp.model.entity.GoodsPriceResponse;
import com.dalvito.youtamall.mvp.ui.fragment.GoodsInfoFragment;
import com.dalvito.youtamall.mvp.ui.holder.ShopVoucherHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.jess.arms.base.BaseHolder;

public class ShopVoucherAdapter extends com.jess.arms.a.j<List<GoodsAttrBean.GoodsAttrLei>> {

    private OnSelectListener selectListener;
    private String tag = ShopVoucherAdapter.class.getSimpleName();

    private Context context;
    private GoodsInfoFragment fragment;

    public void setFragment(GoodsInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The view that shows finale_price from each reply; when it is null, replies are parsed but
     * nothing is shown.
     */
    private TextView priceView;
    private String price;

    public ShopVoucherAdapter(List<List<GoodsAttrBean.GoodsAttrLei>> mDatas, Context context, TextView priceView, String price) {
        super(mDatas);
        this.context = context;
        this.priceView = priceView;
        this.price = price;
    }

    /**
     * Every row uses the same layout, whatever viewType is.
     */
    @Override
    public int b(int viewType) {
        return R.layout.shop_details_voucher;
    }

    @Override
    public BaseHolder<List<GoodsAttrBean.GoodsAttrLei>> a(View v, int viewType) {
        // The listener reads the count from the fragment set by setFragment ("1" without one). A
        // result of "-1" means some group has no selection yet, so no request is
        // sent.
        ShopVoucherHolder holder = new ShopVoucherHolder(v,context);
        // Each holder gets its own listener, but the listener reads a when a selection happens, so
        // it sees every group's isSelect flags at that moment rather than at holder creation.
        holder.setSelectListener(new ShopVoucherHolder.VoucherSelectListener() {
            @Override
            public void onItemSelected(GoodsAttrBean.GoodsAttrLei goodsAttrLei) {
                // A null selection sends no request.
                if (goodsAttrLei != null) {
                    String attrList = collectSelectedAttrIds(a);
                    if (!"-1".equals(attrList)) {
                        String count = fragment != null ? fragment.getCount() : "1";
                        requestGoodsPrice(goodsAttrLei.goods_id, attrList, count);
                    }
                }
            }
        });
        return holder;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void onSelected();
    }


    /**
     * A Handler built with the no-argument constructor is tied to the Looper of the thread that
     * creates the adapter, so priceView is touched there rather than on the network thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 is the only code postPriceRequest sends. instanceof is false for null, so
            // a reply that Gson maps to null (for example an empty body) is dropped here.
            if (msg.what == 1) {
                if (msg.obj instanceof GoodsPriceResponse) {

                    GoodsPriceResponse response = (GoodsPriceResponse) msg.obj;
                    if (response != null && response.getData() != null) {

                        double finale_price = response.getData().getFinale_price();//会员的实际商品价格
                        double sum_finale_price = response.getData().getSum_finale_price();//商品总价，包含会员或者单个商品属性加价
                        double vip_price = response.getData().getVip_price();//会员价
                        double promote_price = response.getData().getPromote_price();//促销价
                        if (priceView != null) {
                            // Concatenation uses Double.toString, so 12.5 shows as "12.5" and 12
                            // shows as "12.0".
                            priceView.setText("" + finale_price);
                        }
                    }
                }
            }
        }
    };

    /**
     * UserSession is read on the caller's thread. The HTTP work then runs on a new thread, because
     * Android does not allow network calls on the main thread. Each call starts its own thread, so
     * whichever reply reaches handler last sets the shown price.
     */
    public void requestGoodsPrice(final int goods_id
            , final String goods_attr_id
            , final String number
    ) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("private_key", UserSession.getPrivateKey());
        map.put("token", UserSession.getToken());
        map.put("goods_id", "" + goods_id);
        new Thread() {
            @Override
            public void run() {
                super.run();
                postPriceRequest(map, goods_id, goods_attr_id, number);
            }
        }.start();
    }

    /**
     * Runs on the worker thread. Any exception, including a 5 second connect or read timeout, ends
     * in the outer catch and only logs, so no message is sent and the displayed price stays as it
     * was.
     */
    private void postPriceRequest(HashMap<String, String> map, int goods_id, String goods_attr_id, String number) {
        try {
            String requestUrl = ApiConstants.BASE_URL + "api/goods/goods_price";

            StringBuilder builder = new StringBuilder();
            int i = 0;
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (i > 0) {
                    builder.append("&");
                }
                builder.append(String.format("%s=%s", key, URLEncoder.encode((String) map.get(key), "utf-8")));
                ++i;
            }

            byte[] data = builder.toString().getBytes();

            //根据地址创建URL对象
            URL url = new URL(requestUrl);
            //根据URL对象打开链接
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            //设置请求的方式
            urlConnection.setConnectTimeout(5 * 1000);
            urlConnection.setReadTimeout(5 * 1000);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");
            urlConnection.setInstanceFollowRedirects(true);
            //设置请求的头
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // The form body carries private_key, token, goods_id, goods_attr_id and number, with
            // the values appended as they are. For example, goods_id 12, attribute ids "3,10" and
            // number "2" end with "goods_id=12&goods_attr_id=3,10&number=2".
            StringBuffer params = new StringBuffer();
            params.append("private_key").append("=").append(UserSession.getPrivateKey())
                    .append("&")
                    .append("token").append("=").append(UserSession.getToken())
                    .append("&")
                    .append("goods_id").append("=").append(goods_id)
                    .append("&")
                    .append("goods_attr_id").append("=").append(goods_attr_id)
                    .append("&")
                    .append("number").append("=").append(number);
            // getBytes() uses the platform default charset.
            byte[] data1 = params.toString().getBytes();

            urlConnection.getOutputStream().write(data1);

            String result;
            //判断请求是否成功
            if (urlConnection.getResponseCode() == 200) {
                //获取返回的数据
                result = readStream(urlConnection.getInputStream());
                // A Gson parse failure is caught here, so the success log below still prints the
                // raw result.
                try {
                    GoodsPriceResponse response = new Gson().fromJson(result, GoodsPriceResponse.class);
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = response;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e(tag, "Post方式请求成功，result--->" + result);
            } else {
                Log.e(tag, "Post方式请求失败");
            }
            //关闭连接
            urlConnection.disconnect();
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    /**
     * Copies the stream in 1024-byte chunks into memory, closes both streams and decodes the bytes
     * with the platform default charset. It returns null if reading fails.
     */
    public String readStream(InputStream is) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            baos.close();
            is.close();
            byte[] result = baos.toByteArray();
            return new String(result);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
        return null;
    }

    //收集所有选中属性拼接成(3,10)形式
    private String collectSelectedAttrIds(List<List<GoodsAttrBean.GoodsAttrLei>> datas) {
        // Groups are scanned in list order and ids are joined with commas in that order. For
        // example, groups [[3 selected, 4], [10 selected]] give positions [0, 1] and the result
        // "3,10". If the second group has nothing selected, positions is [0], which does not match
        // 2, so the result is "-1". An empty group list gives positions size 0, which equals 0, so
        // the result is "".
        String attrIds = "";
        List<Integer> positions = new ArrayList<>();
        positions.clear();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                List<GoodsAttrBean.GoodsAttrLei> goodsAttrLeis = datas.get(i);
                if (goodsAttrLeis != null) {
                    for (int j = 0; j < goodsAttrLeis.size(); j++) {
                        GoodsAttrBean.GoodsAttrLei attrLei = goodsAttrLeis.get(j);
                        if (attrLei != null) {
                            if (attrLei.isSelect) {
                                positions.add(i);
                                if (TextUtils.isEmpty(attrIds)) {
                                    attrIds = attrIds + attrLei.goods_attr_id;
                                } else {
                                    attrIds = attrIds + "," + attrLei.goods_attr_id;
                                }
                            }

                        }
                    }

                }
            }

        }
        // This compares the number of selected items, not distinct groups, with the group count.
        if (positions.size() == datas.size()) {
            return attrIds;
        }
        return "-1";
    }

}
