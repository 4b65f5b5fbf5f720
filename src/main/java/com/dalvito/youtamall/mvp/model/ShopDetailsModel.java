/*
 * Provides the goods-detail network calls (loading details, claiming a voucher, adding to the cart
 * and loading coupons), each resolved through the repository manager's Retrofit ApiService and
 * returned as an unsubscribed Observable. Three of the four methods pass their arguments straight
 * through, while addToCart reorders them and appends one more. Gson and Application are
 * field-injected after construction and cleared in onDestroy.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.GoodsDetailContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.AddShopCartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.GetCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 商品详情
 */

@ActivityScope
public class ShopDetailsModel extends BaseModel implements GoodsDetailContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;  //上下文

    @Inject
    public ShopDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; any use of gson or application after destruction would
        // throw.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<GoodDetailsResponse>> loadGoodDetail(int goodsId, String language, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodDetails(goodsId, language, token);
    }

    @Override
    public Observable<BaseResponse<GetVoucherResponse>> receiveVoucher(int couponId, String language, String token) {
        // The contract's receiveVoucher maps to the service's receiveCoupon, sending the coupon id
        // with language and token in the same order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).receiveCoupon(couponId, language, token);
    }

    @Override
    public Observable<BaseResponse<AddShopCartResponse>> addToCart(int type, String language, String token, String goodsId, String num) {
        // The service takes goodsId and num first, then type, language and token, plus a final
        // argument fixed to the empty string, whereas addToCart receives type first, so the two
        // argument orders differ.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addShopCart(goodsId, num, type, language, token, "");
    }

    @Override
    public Observable<BaseResponse<GetCouponResponse>> loadCoupon(String language, String token, int goodsId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCoupon(language, token, goodsId);
    }
}
