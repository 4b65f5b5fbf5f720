/*
 * Backs a product detail screen with four requests for one goods id: the detail itself, claiming a
 * voucher, adding to the cart, and loading coupons. Each takes the device type and private key
 * from the caller. Each returns the Retrofit Observable unsubscribed.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.ProductDetailContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.AddShopCartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.GetCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GoodDetailsModel extends BaseModel implements ProductDetailContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public GoodDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
    /**
     * goodsId is an int and goes first, matching getGoodDetails.
     */
    @Override
    public Observable<BaseResponse<GoodDetailsResponse>> loadGoodDetail(int goodsId,String deviceType,String privateKey) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodDetails(goodsId,deviceType,privateKey);
    }

    /**
     * Calls receiveCoupon but yields a GetVoucherResponse; loadCoupon below uses getCoupon and
     * GetCouponResponse, so the two go to separate endpoints.
     */
    @Override
    public Observable<BaseResponse<GetVoucherResponse>> receiveVoucher(int goodsId, String deviceType, String privateKey) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).receiveCoupon(goodsId,deviceType,privateKey);
    }

    /**
     * Reordered for addShopCart: deviceType and privateKey first, then goodsId, quantity,
     * specificationWords and jwtToken; quantity travels as a string.
     */
    @Override
    public Observable<BaseResponse<AddShopCartResponse>> addToCart(int goodsId, String quantity, String specificationWords, String deviceType, String privateKey, String jwtToken) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addShopCart(deviceType,privateKey,goodsId,quantity,specificationWords,jwtToken);
    }

    /**
     * goodsId comes last here, unlike loadGoodDetail where it comes first.
     */
    @Override
    public Observable<BaseResponse<GetCouponResponse>> loadCoupon(String deviceType, String privateKey,int goodsId){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCoupon(deviceType,privateKey,goodsId);
    }
}
