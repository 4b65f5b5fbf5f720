/*
 * Pays an existing order by its order_sn. confirmPayment emits an untyped BaseResponse, the type
 * showResult takes, while payWechat and payAlipay emit the responses that showWxPay and showAlipay
 * take.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayWxResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayZfbResponse;

import io.reactivex.Observable;

public interface PaymentContract {

    interface View2 extends IView {
        void showResult(BaseResponse result);

        void showWxPay(PayWxResponse result);

        void showAlipay(PayZfbResponse result);
    }


    interface Model extends IModel {
        Observable<BaseResponse> confirmPayment(String order_sn,String private_key,String sign);

        /**
         * The two pay calls differ only in payload type and both take order_sn, private_key,
         * platform and sign in that order.
         */
        Observable<BaseResponse<PayWxResponse>> payWechat(String order_sn,String private_key,String platform,String sign);

        Observable<BaseResponse<PayZfbResponse>> payAlipay(String order_sn,String private_key,String platform,String sign);

    }
}
