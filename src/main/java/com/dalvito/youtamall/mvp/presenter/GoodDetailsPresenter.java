/*
 * Loads product details and handles voucher, cart and coupon actions for a product screen.
 * requestGoodsDetail starts a plain thread that posts a form to the goods detail endpoint over
 * HttpURLConnection. That thread parses the body into a ShopDetailsBean and sends the outcome as a
 * Message to the handler field, which calls the view on the handler's thread. The other three
 * requests go through the model with RxJava, bound to the view by RxLifecycleUtils, with stream
 * errors sent to the injected RxErrorHandler. All requests read the private key and token from
 * UserSession when they are made.
 */
package com.dalvito.youtamall.mvp.presenter;

import com.dalvito.youtamall.mvp.model.a.ApiConstants;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.ProductDetailContract;
import com.dalvito.youtamall.mvp.model.entity.AddShopCartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.GetCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.model.entity.ShopDetailsBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

@ActivityScope
public class GoodDetailsPresenter extends BasePresenter<ProductDetailContract.Model, ProductDetailContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public GoodDetailsPresenter(ProductDetailContract.Model model, ProductDetailContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Runs on the worker thread started by requestGoodsDetail. It posts message 1 with a
     * ShopDetailsBean only when the status is 200 and the body parses. A body that does not parse
     * or a failed request posts message 2 with a text for the view; another status is only logged.
     */
    private void postGoodsDetail(HashMap<String, String> params, final int goodId){
        URL url = null;

        try {
            StringBuilder builder = new StringBuilder();
            int index = 0;
            for (String s : params.keySet()) {
                if (index > 0) {
                    builder.append("&");
                }
                builder.append(String.format("%s=%s", s,
                        URLEncoder.encode(params.get(s), "utf-8")));
                index++;
            }
            byte[] data = builder.toString().getBytes();

            // The endpoint is ApiConstants.BASE_URL plus the fixed path, so BASE_URL must end with
            // a slash for the two to join correctly.
            url = new URL(ApiConstants.BASE_URL + "api/goods/goodsDetail");
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            // Both connect and read give up after 5000 ms. A timeout lands in the outer catch and
            // is reported to the view.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Output must be enabled before getOutputStream is called, and POST with a url-encoded
            // content type matches the key=value&... body written below.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            // 声明一个StringBuffer,用来存放字符串
            StringBuffer sb = new StringBuffer();
            // The body reads private_key=<session key>&token=<session token>&goods_id=<goodId>;
            // for example, goodId 42 ends the body with goods_id=42.
            sb.append("private_key").append("=").append(UserSession.getPrivateKey()).append("&")
                    .append("token").append("=").append(UserSession.getToken()).append("&")
                    .append("goods_id").append("=").append(goodId);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] paramByte = sb.toString().getBytes();
            OutputStream os = conn.getOutputStream();
            //将String参数写入输出流
            os.write(paramByte);

            // getResponseCode sends the request and waits for the status; a timeout or I/O failure
            // here jumps to the outer catch.
            int code = conn.getResponseCode();
            if (code == 200) {
                // Only a 200 status reads the body; readStream gives null if reading fails.
                String result = readStream(conn.getInputStream());

                try{
                    // A body that fails JSON parsing is printed and reported to the view, and the
                    // raw result is still logged below.
                    ShopDetailsBean shopDetailsBean = new ShopDetailsBean(result);
                    //handler发送消息
                    Message message = Message.obtain();
                    // what = 1 carries the parsed bean; the handler also checks obj's type before
                    // passing it to the view.
                    message.what = 1;
                    message.obj = shopDetailsBean;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.obtainMessage(2, "数据解析失败").sendToTarget();
                }
                Log.e(TAG, "Post方式请求成功，result--->" + result);
            } else {
                // A non-200 status only logs; neither message 1 nor message 2 is sent, so the view
                // is not called at all.
                Log.e(TAG, "Post方式请求失败");
            }
            conn.disconnect();
        } catch (Exception e) {
            Log.e(TAG,e.toString());
            // Any exception before this point, including timeouts, URL errors or encoding errors,
            // ends the request with message 2.
            handler.obtainMessage(2, "网络请求失败").sendToTarget();
        }
    }

    /**
     * Reads the stream to the end in 1024-byte chunks into memory and decodes it with the default
     * charset; it closes the input stream on success and returns null if any read fails.
     */
    public String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at the end of the stream; each pass copies only len bytes, so a
            // short final read of 300 bytes adds just 300.
            while ((len = is.read(buffer)) != -1) {
                bo.write(buffer, 0, len);
            }
            bo.close();
            is.close();
            byte[] bytes = bo.toByteArray();
            String result = new String(bytes);
            return result;
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
        return null;
    }

    /**
     * 发送数据更新
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 with a ShopDetailsBean shows the details, and message 2 shows its String;
            // other codes and a null mRootView are ignored.
            if(msg.what == 1){
                if(msg.obj instanceof ShopDetailsBean){
                    if(mRootView != null) {
                        mRootView.showShopDetails((ShopDetailsBean) msg.obj);
                    }
                }
            } else if (msg.what == 2 && mRootView != null) {
                mRootView.showMessage((String) msg.obj);
            }
        }
    };

    /**
     * Returns at once; the result arrives later through the handler. Each call starts a new
     * thread, so two quick calls send two requests and the view may get two results in either
     * order.
     */
    public void requestGoodsDetail(final int goodId) {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("private_key", UserSession.getPrivateKey());
        params.put("token", UserSession.getToken());
        params.put("goods_id", goodId + "");

        // 开启线程准备使用HttpUrlConnection请求数据
        new Thread() {
            @Override
            public void run() {
                super.run();
                postGoodsDetail(params, goodId);
            }
        }.start();

    }

    /**
     * isGet is not sent to the server; it is passed back to showVoucher unchanged along with the
     * result.
     */
    public void loadVoucher(int voucher_id, boolean isGet){
        mModel.receiveVoucher(voucher_id, UserSession.getPrivateKey(), UserSession.getToken())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetVoucherResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetVoucherResponse> getVoucherResponseBaseResponse) {
                        handleVoucher(getVoucherResponseBaseResponse);
                    }

                    public void handleVoucher(BaseResponse<GetVoucherResponse> response) {
                        if(200 == response.getCode()){
                            mRootView.showVoucher(response.getData(), isGet);
                        } else {
                            // Unlike the other handlers, a failed claim reports null data through
                            // showVoucher instead of showing msg.
                            mRootView.showVoucher(null, isGet);
                        }
                    }
                });
    }

    public void addToCart(int amount, String key, String count, String spec){
        // amount, key and count come first, then the session credentials, then spec, matching the
        // model's parameter order.
        mModel.addToCart(amount, key, count, UserSession.getPrivateKey(), UserSession.getToken(), spec)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AddShopCartResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<AddShopCartResponse> addShopCartResponseBaseResponse) {
                        handleAddCart(addShopCartResponseBaseResponse);
                    }

                    public void handleAddCart(BaseResponse<AddShopCartResponse> response) {
                        if(200 == response.getCode()){
                            mRootView.showAddCartResult(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void loadCoupon(int category_id) {
        mModel.loadCoupon(UserSession.getPrivateKey(), UserSession.getToken(), category_id)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GetCouponResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<GetCouponResponse> getCouponResponseBaseResponse) {
                        handleCoupon(getCouponResponseBaseResponse);
                    }

                    public void handleCoupon(BaseResponse<GetCouponResponse> response) {
                        // Code 200 passes the coupon data for category_id to showCoupon; any other
                        // code shows msg.
                        if(200 == response.getCode()){
                            mRootView.showCoupon(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
