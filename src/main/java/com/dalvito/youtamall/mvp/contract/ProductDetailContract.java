/*
 * Mirrors GoodsDetailContract, except the view has no goods-detail callback and addToCart takes an
 * extra cat_id. Add-to-cart, coupon and voucher results pass from the model's Observables to the
 * view callbacks of matching type.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.AddShopCartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.GetCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsResponse;
import com.dalvito.youtamall.mvp.model.entity.ShopDetailsBean;

import io.reactivex.Observable;

/**
 * 商品详情
 */
public interface ProductDetailContract {

    interface View2 extends IView {

        void showAddCartResult(AddShopCartResponse addShopCartResponse);

        void showCoupon(GetCouponResponse getCouponResponse);

        /**
         * is_free arrives as a separate flag beside the voucher response.
         */
        void showVoucher(GetVoucherResponse getVoucherResponse, boolean is_free);

        void showShopDetails(ShopDetailsBean shopDetailsBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<GoodDetailsResponse>> loadGoodDetail(int good_id, String private_key, String sign);

        /**
         * cat_id is appended last, after sign; every argument except num is a String.
         */
        Observable<BaseResponse<AddShopCartResponse>> addToCart(int num, String private_key, String spec_id_str, String good_id, String sign, String cat_id);

        Observable<BaseResponse<GetCouponResponse>> loadCoupon(String sign, String cat_ids, int good_id);

        Observable<BaseResponse<GetVoucherResponse>> receiveVoucher(int bonus_id, String private_key, String sign);
    }
}
