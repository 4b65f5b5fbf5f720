/*
 * Forwards payment requests from a web page screen to the injected model, passing the private key,
 * token and order id through unchanged, and hands the results to the view. The two pay calls share
 * one shape: code 200 delivers the provider-specific payment data to showWxPay or showAlipay, and
 * any other code becomes a message. The result query skips this check and passes the whole
 * response on. Each request is tied to the view with RxLifecycleUtils, and failures go to the
 * injected RxErrorHandler through ErrorHandleSubscriber, so onNext runs only for delivered
 * responses.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.PaymentContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayWxResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayZfbResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Payments started from a web page: asks for the WeChat or Alipay payment data of an order and
 * checks whether the order is paid.
 */
@ActivityScope
public class BaseWebViewActivityPresenter extends BasePresenter<PaymentContract.Model, PaymentContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public BaseWebViewActivityPresenter(PaymentContract.Model model, PaymentContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Every answer goes to showResult; the view tells paid (200) from the rest.
     */
    public void queryPayResult(String privateKey, String token, String orderId) {
        // The query uses the model's confirmPayment call. Since no code is checked here, the
        // presenter never turns a non-200 answer into a message.
        mModel.confirmPayment(privateKey, token, orderId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showResult(response);
                    }
                });
    }

    /**
     * payCode is passed after the order id; on code 200 the PayWxResponse payload goes to the view
     * as it is.
     */
    public void requestWxPay(String privateKey, String token, String orderId, String payCode) {
        mModel.payWechat(privateKey, token, orderId, payCode)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayWxResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PayWxResponse> response) {
                        if (response.getCode() == 200) {
                            mRootView.showWxPay(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Mirrors requestWxPay for Alipay, with PayZfbResponse as the payload type; for example, code
     * 403 shows the response's msg instead.
     */
    public void requestAlipay(String privateKey, String token, String orderId, String payCode) {
        mModel.payAlipay(privateKey, token, orderId, payCode)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayZfbResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PayZfbResponse> response) {
                        if (response.getCode() == 200) {
                            mRootView.showAlipay(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Clears the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
