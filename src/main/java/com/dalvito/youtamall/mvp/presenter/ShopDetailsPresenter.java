/*
 * Drives a goods detail screen. Goods details are loaded by a raw HttpURLConnection POST on a
 * background thread. Vouchers, coupons and cart additions go through the Rx-based model. The
 * detail path runs fetchGoodsDetail, then a new Thread, then postGoodsDetail and readStream, and
 * finally posts a Message to handler, which is the only route from that thread to the view. The Rx
 * calls bind to the view's lifecycle and send transport errors to the injected RxErrorHandler.
 * Every request carries the private key and token read from UserSession at call time.
 */
package com.dalvito.youtamall.mvp.presenter;

import com.dalvito.youtamall.mvp.model.a.ApiConstants;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.GoodsDetailContract;
import com.dalvito.youtamall.mvp.model.entity.AddShopCartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.GetCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.model.entity.ShopDetailsBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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

@ActivityScope
public class ShopDetailsPresenter extends BasePresenter<GoodsDetailContract.Model,GoodsDetailContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;

    @Inject
    public ShopDetailsPresenter(GoodsDetailContract.Model model, GoodsDetailContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped only after the base presenter has torn down, so the
        // presenter no longer holds the Application or AppManager once the screen is gone.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    // Hands the parsed goods details from the worker thread to the view
    private Handler handler = new Handler(){
        // Message code 1 carries a parsed ShopDetailsBean and code 2 an error text. The instanceof
        // check ignores a code-1 message whose obj is anything else. Built with the no-argument
        // constructor, this Handler delivers on the Looper of the thread that created the
        // presenter.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                if(msg.obj instanceof ShopDetailsBean){
                    mRootView.showShopDetails((ShopDetailsBean)msg.obj);
                }
            } else if (msg.what == 2) {
                mRootView.showMessage((String) msg.obj);
            }
        };
    };
    /**
     * Builds a form-encoded body from params and POSTs it to the goods detail endpoint with
     * 5-second connect and read timeouts. The outcome is reported through handler. Only a 200
     * status is parsed; any other status is just logged and no message reaches the view.
     */
    private void postGoodsDetail(HashMap<String, String> params,int id){
        OutputStream out = null;
        HttpURLConnection conn = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            int pos = 0;

            // Pairs are joined as key=value with & between them, for example goods_id=5&token=ab,
            // in whatever order the HashMap iterates. Only values are URL-encoded. A null value
            // makes URLEncoder throw, and that lands in the outer catch as the network-failure
            // message.
            for(String key : params.keySet()) {
                if(pos > 0) {
                    stringBuilder.append("&");
                }

                stringBuilder.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
                ++pos;
            }
            byte[] body = stringBuilder.toString().getBytes("utf-8");

            URL url = new URL(ApiConstants.BASE_URL + "api/goods/goodsDetail");
            conn = (HttpURLConnection) url.openConnection();// 代开连接
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);// 允许连接提交信息
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(true);

            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body must be written before getResponseCode, because getResponseCode is what
            // sends the request and waits for the reply.
            out = conn.getOutputStream();
            out.write(body);
            if (conn.getResponseCode() == 200) {
                // 下面的方法的实现在下面
                String result = readStream(conn.getInputStream());
                try {
                    // A JSONException from parsing becomes a code-2 message with the parse-failure
                    // text. A successful parse becomes a code-1 message carrying the bean.
                    ShopDetailsBean details = new ShopDetailsBean(result);
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = details;
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.obtainMessage(2, "数据解析失败").sendToTarget();
                }
                Log.e(TAG, "Post方式请求成功，result--->" + result);
            } else {
                Log.e(TAG, "Post方式请求失败");
            }
            conn.disconnect();
        } catch (Exception e) {
            // Timeouts, I/O failures and any other exception in the request become a code-2
            // message with the network-failure text.
            Log.e(TAG,e.toString());
            handler.obtainMessage(2, "网络请求失败").sendToTarget();
        } finally {
            // The finally block closes the output stream and disconnects even when the try block
            // failed partway.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
    /**
     * 从输入流中读取数据
     */
    public String readStream(InputStream inStream) {
        // Reads in 1024-byte chunks until read returns -1, then closes both streams. The bytes are
        // decoded with the platform default charset. On any exception it logs and returns null.
        try {
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = inStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }
            outSteam.close();
            inStream.close();
            byte[] data = outSteam.toByteArray();
            return new String(data);// 这里也可以通过utf-8编码来进行解码
        }catch (Exception e){

            Log.e(TAG,e.toString());
        }
        return null;
    }
    public void fetchGoodsDetail(int id) {
        // Session credentials are read on the calling thread. The blocking POST then runs on a new
        // plain Thread so the caller is not held up. Each call starts its own thread, and its
        // result arrives later through handler.
        HashMap<String,String> params = new HashMap<>();
        params.put("private_key", UserSession.getPrivateKey());
        params.put("token", UserSession.getToken());
        params.put("goods_id",""+id);

        new Thread(){
            @Override
            public void run() {
                super.run();
                postGoodsDetail(params,id);
            }
        }.start();
    }

    /**
     * flag goes back to the view unchanged with either outcome. A non-200 code delivers null data
     * rather than an error message.
     */
    public void requestVoucher(int goodsId,boolean flag){
        mModel.receiveVoucher(goodsId,UserSession.getPrivateKey(),UserSession.getToken())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<GetVoucherResponse>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<GetVoucherResponse> response){
                if(200 == response.getCode()){
                    mRootView.showVoucher(response.getData(),flag);
                }else{
                    mRootView.showVoucher(null,flag);
                }

            }
        });
    }

    /**
     * buyNum and specKey pass through as strings. A 200 code hands the response data to the view,
     * and any other code shows the server message. Transport errors go to errorHandler and produce
     * no view call here.
     */
    public void addToCart(int goodsId,String buyNum,String specKey){
        mModel.addToCart(goodsId,buyNum,specKey,UserSession.getPrivateKey(),UserSession.getToken())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<AddShopCartResponse>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<AddShopCartResponse> response){
                if(200 == response.getCode()){
                    mRootView.showAddCartResult(response.getData());
                }else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * 获取优惠券
     */
    public void requestCoupon(int couponId){
        // As in addToCart, a 200 code shows the coupon data and any other code shows the server
        // message.
        mModel.loadCoupon(UserSession.getPrivateKey(),UserSession.getToken(),couponId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<GetCouponResponse>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<GetCouponResponse> response){
                if(200 == response.getCode()){
                    mRootView.showCoupon(response.getData());
                }else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }
}
