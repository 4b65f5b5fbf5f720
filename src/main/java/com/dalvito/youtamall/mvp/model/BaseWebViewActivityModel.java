/*
 * Serves the payment flow of a web-view activity with three requests: starting a WeChat payment,
 * starting an Alipay payment, and confirming a payment. Each passes its arguments straight to
 * ApiService in the received order, without session values. Each returns the Observable
 * unsubscribed, so the caller decides when the request runs.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.PaymentContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayWxResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayZfbResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BaseWebViewActivityModel extends BaseModel implements PaymentContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public BaseWebViewActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * payWechat and payAlipay take the same four values; only the endpoint and the response type,
     * PayWxResponse or PayZfbResponse, differ.
     */
    @Override
    public Observable<BaseResponse<PayWxResponse>> payWechat(String deviceInfo, String outTradeId, String orderId, String orderType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).waitWechatPay(deviceInfo, outTradeId, orderId, orderType);
    }

    @Override
    public Observable<BaseResponse<PayZfbResponse>> payAlipay(String deviceInfo, String outTradeId, String orderId, String orderType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).waitAlipayPay(deviceInfo, outTradeId, orderId, orderType);
    }

    /**
     * The confirm string is forwarded to checkOrder as given, after deviceInfo and outTradeId.
     */
    @Override
    public Observable<BaseResponse> confirmPayment(String deviceInfo, String outTradeId, String confirm) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkOrder(deviceInfo, outTradeId, confirm);
    }
}
