/*
 * Drives an order confirmation and payment screen: each public method sends one model request,
 * binds the stream to the view through RxLifecycleUtils, and hands the reply to a matching handler
 * inside its ErrorHandleSubscriber. The handlers share one shape: code 200 passes the data to a
 * view method named for the request, and any other code passes the server msg to showMessage, with
 * checkOrder the one exception. Stream errors go to the injected RxErrorHandler rather than to the
 * view. Methods that need the user's credentials read them from UserSession at call time, so the
 * session must be set before they run.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.OrderContract;
import com.dalvito.youtamall.mvp.model.entity.BalanceResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.ChangePriceResponse;
import com.dalvito.youtamall.mvp.model.entity.FirmOrderResponse;
import com.dalvito.youtamall.mvp.model.entity.OrderCheckResponse;
import com.dalvito.youtamall.mvp.model.entity.OrderCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayWxResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayZfbResponse;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

@ActivityScope
public class FirmOrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View2> {
    /**
     * Shared by every subscriber created in this class; each request method hands it over when it
     * subscribes.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FirmOrderPresenter(OrderContract.Model model, OrderContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then clears the injected helpers so they are not held past
        // the screen's life.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Credentials from UserSession go before the four caller values, which are forwarded in the
     * order given; the model decides what each one means.
     */
    public void changePrice(String param1, String param2, String param3, String param4){
        mModel.changePrice(UserSession.getPrivateKey(), UserSession.getToken(), param1, param2,
                param3, param4)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ChangePriceResponse>>(errorHandler) {
                    // onNext only delegates; each handler is declared inside its subscriber, so it
                    // reaches mRootView of the enclosing presenter.
                    @Override
                    public void onNext(BaseResponse<ChangePriceResponse> changePriceResponseBaseResponse) {
                        handleChangePrice(changePriceResponseBaseResponse);
                    }

                    public void handleChangePrice(BaseResponse<ChangePriceResponse> response) {
                        // On 200 only the data object reaches showChangedPrice; on any other code
                        // the view sees just msg.
                        if(200 == response.getCode()){
                            mRootView.showChangedPrice(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Argument order differs from this method's own: access_type and order_sn go first and the
     * session key and token last, matching loadFirmOrder's parameter list.
     */
    public void loadOrderDetail(String access_type, String order_sn){
        mModel.loadFirmOrder(access_type, order_sn, UserSession.getPrivateKey(), UserSession.getToken())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FirmOrderResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<FirmOrderResponse> firmOrderResponseBaseResponse) {
                        handleOrderDetail(firmOrderResponseBaseResponse);
                    }

                    public void handleOrderDetail(BaseResponse<FirmOrderResponse> response) {
                        if (200 == response.getCode()) {
                            mRootView.showFirmOrder(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The caller's private_key is sent as the first argument, followed separately by the session's
     * private key and token.
     */
    public void loadCoupons(String private_key){
        mModel.loadOrderCoupons(private_key, UserSession.getPrivateKey(), UserSession.getToken())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OrderCouponResponse>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<OrderCouponResponse>> listBaseResponse) {
                        handleCoupons(listBaseResponse);
                    }

                    public void handleCoupons(BaseResponse<List<OrderCouponResponse>> response) {
                        // The view receives the list exactly as returned in data; no filtering or
                        // sorting happens here.
                        if(200 == response.getCode()) {
                            mRootView.showCoupons(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends no session credentials; all eight values come from the caller and go to payWechatOrder
     * in the same order.
     */
    public void payWechat(String order_sn, String local_coupon_id, String use_point,
                          String use_balance, String vouchers_ids, String ppc_id, String auth_code,
                          String send_invoice){
        mModel.payWechatOrder(order_sn, local_coupon_id, use_point, use_balance, vouchers_ids, ppc_id,
                auth_code, send_invoice).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayWxResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PayWxResponse> payWxResponseBaseResponse) {
                        handlePayWechat(payWxResponseBaseResponse);
                    }

                    public void handlePayWechat(BaseResponse<PayWxResponse> response) {
                        if(200 == response.getCode()) {
                            // The PayWxResponse reaches showWxPay unchanged; this presenter does
                            // not itself start any payment.
                            mRootView.showWxPay(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Like payWechat it uses no UserSession values; the eight caller strings are forwarded to
     * payAlipayOrder in order.
     */
    public void payAlipay(String payment_method, String pay_id, String store_id, String billing_id,
                          String used_points, String used_balance, String used_vauchers, String send_invoice){
        mModel.payAlipayOrder(payment_method, pay_id, store_id, billing_id, used_points,
                used_balance, used_vauchers, send_invoice).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayZfbResponse>>(errorHandler){
                    @Override
                    public void onNext(BaseResponse<PayZfbResponse> payZfbResponseBaseResponse) {
                        handlePayAlipay(payZfbResponseBaseResponse);
                    }

                    public void handlePayAlipay(BaseResponse<PayZfbResponse> response) {
                        if(200 == response.getCode()) {
                            mRootView.showAlipay(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the model about the order identified by payment_method, order_id and order_sn; no
     * session credentials are sent.
     */
    public void checkOrder(String payment_method, String order_id, String order_sn){
        mModel.checkOrder(payment_method, order_id, order_sn)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderCheckResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderCheckResponse> orderCheckResponseBaseResponse) {
                        handleCheckOrder(orderCheckResponseBaseResponse);
                    }

                    public void handleCheckOrder(BaseResponse<OrderCheckResponse> response) {
                        // Codes 200 and 201 both pass the whole BaseResponse to showResult, not
                        // just its data, so the view can read the code itself and tell the two
                        // apart; for example, a 201 reply reaches showResult rather than
                        // showMessage. Any other code shows msg.
                        if(200 == response.getCode()) {
                            mRootView.showResult(response);
                        } else if(201 == response.getCode()){
                            mRootView.showResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes the same eight values as payWechat and forwards them to loadBalancePay in the same
     * order, again without session credentials.
     */
    public void loadBalance(String order_sn, String local_coupon_id, String use_point, String use_balance,
                            String vouchers_ids, String ppc_id, String auth_code, String send_invoice){
        mModel.loadBalancePay(order_sn, local_coupon_id, use_point, use_balance, vouchers_ids, ppc_id,
                auth_code, send_invoice).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BalanceResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BalanceResponse> balanceResponseBaseResponse) {
                        handleBalance(balanceResponseBaseResponse);
                    }

                    public void handleBalance(BaseResponse<BalanceResponse> response) {
                        // On 200 the BalanceResponse goes to showBalance; otherwise only the
                        // message is shown and showBalance is not called.
                        if(200 == response.getCode()){
                            mRootView.showBalance(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
