/*
 * Drives order confirmation and payment: loading the checkout, listing usable coupons,
 * recalculating the price, paying by WeChat, Alipay or balance, and checking the order. Every
 * method forwards its arguments to one ApiService endpoint and returns the Observable
 * unsubscribed. Only changePrice reads UserSession. The others send the key, token and device
 * values the caller passes, often in a different order than received, so the mapping below matters
 * when editing either side.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.OrderContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BalanceResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.ChangePriceResponse;
import com.dalvito.youtamall.mvp.model.entity.FirmOrderResponse;
import com.dalvito.youtamall.mvp.model.entity.OrderCheckResponse;
import com.dalvito.youtamall.mvp.model.entity.OrderCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayWxResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayZfbResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FirmOrderModel extends BaseModel implements OrderContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FirmOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * checkOut takes deviceType and privateKey first, then ids and type. That is the reverse
     * of this method's order.
     */
    @Override
    public Observable<BaseResponse<FirmOrderResponse>> loadFirmOrder(String ids, String type, String deviceType, String privateKey) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkOut(deviceType, privateKey, ids, type);
    }

    /**
     * Reordered for the endpoint: getOrderCoupons receives privateKey, then goods_ids, then
     * deviceType last.
     */
    @Override
    public Observable<BaseResponse<List<OrderCouponResponse>>> loadOrderCoupons(String deviceType, String privateKey, String goods_ids) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderCoupons(privateKey, goods_ids, deviceType);
    }

    /**
     * The request carries the private key and token from UserSession, read at call time, followed
     * by order_id, coupon_id, integral and balance in the received order; deviceInfo and jwtToken
     * are not forwarded.
     */
    @Override
    public Observable<BaseResponse<ChangePriceResponse>> changePrice(String deviceInfo, String jwtToken, String order_id, String coupon_id, String integral, String balance) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).changePrice(UserSession.getPrivateKey(), UserSession.getToken(), order_id, coupon_id, integral, balance);
    }

    /**
     * All eight values, including the caller's jwt_token, go to payWithWechat in the received
     * order; qrcode sits in the seventh slot.
     */
    @Override
    public Observable<BaseResponse<PayWxResponse>> payWechatOrder(String order_id, String order_type, String pay_type, String deviceInfo, String trade_type, String appid, String qrcode, String jwt_token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).payWithWechat(order_id, order_type, pay_type, deviceInfo, trade_type, appid, qrcode, jwt_token);
    }

    /**
     * Mirrors payWechatOrder position for position, with deepQRC in the qrcode slot and
     * payWithAlipay as the endpoint.
     */
    @Override
    public Observable<BaseResponse<PayZfbResponse>> payAlipayOrder(String order_id, String order_type, String pay_type, String deviceInfo, String trade_type, String appid, String deepQRC, String jwt_token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).payWithAlipay(order_id, order_type, pay_type, deviceInfo, trade_type, appid, deepQRC, jwt_token);
    }

    /**
     * balance_pwd sits fourth, between pay_type and deviceInfo, and plateformType seventh; the
     * order is passed through unchanged.
     */
    @Override
    public Observable<BaseResponse<BalanceResponse>> loadBalancePay(String order_id, String order_type, String pay_type, String balance_pwd, String deviceInfo, String trade_type, String plateformType, String jwt_token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).payWithBalance(order_id, order_type, pay_type, balance_pwd,
                deviceInfo, trade_type, plateformType, jwt_token);
    }

    /**
     * orderIds goes first, then deviceType and privateKey, the same order as received.
     */
    @Override
    public Observable<BaseResponse<OrderCheckResponse>> checkOrder(String orderIds, String deviceType, String privateKey) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getOrderCheck(orderIds, deviceType, privateKey);
    }
}
