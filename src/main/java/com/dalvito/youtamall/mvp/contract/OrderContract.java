/*
 * The view has one callback per result: coupons, the firm order, a changed price, a plain result,
 * two payment channels and balance. The model's seven Observable calls pass every id and amount as
 * a String. FirmOrderResponse, the OrderCouponResponse list, ChangePriceResponse, PayWxResponse,
 * PayZfbResponse and BalanceResponse each match the parameter type of one view callback.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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

public interface OrderContract {

    interface View2 extends IView {
        void showCoupons(List<OrderCouponResponse> response);

        void showFirmOrder(FirmOrderResponse response);

        void showChangedPrice(ChangePriceResponse response);

        void showResult(BaseResponse result);

        void showWxPay(PayWxResponse result);

        void showAlipay(PayZfbResponse result);

        void showBalance(BalanceResponse result);
    }


    interface Model extends IModel {
        Observable<BaseResponse<FirmOrderResponse>> loadFirmOrder(String privateKey, String chooseAddressId, String cartIds, String sign);

        /**
         * Takes the same first three arguments as loadFirmOrder but no sign.
         */
        Observable<BaseResponse<List<OrderCouponResponse>>> loadOrderCoupons(String privateKey, String chooseAddressId, String cartIds);

        Observable<BaseResponse<ChangePriceResponse>> changePrice(String itemType, String resultCartIds, String chooseAddressId, String bonusId, String privateKey, String sign);

        /**
         * payWechatOrder and payAlipayOrder take the same eight String parameters in the same
         * order, so one argument list serves either call.
         */
        Observable<BaseResponse<PayWxResponse>> payWechatOrder(String itemType, String remarkInfo, String chooseAddressId, String handShipFeeId, String bonusId, String invoiceType, String invoicePayee, String privateKey);

        Observable<BaseResponse<OrderCheckResponse>> checkOrder(String order_id, String private_key, String sign);

        Observable<BaseResponse<PayZfbResponse>> payAlipayOrder(String itemType, String remarkInfo, String chooseAddressId, String handShipFeeId, String bonusId, String invoiceType, String invoicePayee, String privateKey);

        /**
         * After the key and sign come three order-fee Strings, the score, and the order and item
         * types, all Strings.
         */
        Observable<BaseResponse<BalanceResponse>> loadBalancePay(String privateKey, String sign, String first_order_fee, String secondary_order_fee, String expand_order_fee, String consumeScore, String orderType, String itemType);

    }
}
