/*
 * Supplies the address-editing screen with two network requests: loading the regions under a
 * parent id, and saving an address. Both read the private key and token from UserSession at call
 * time. Both hand back the Retrofit Observable unsubscribed, so nothing is sent until the
 * presenter subscribes.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.RegionContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.RegionAllResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddAddressModel extends BaseModel implements RegionContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public AddAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops the injected Gson and Application references so the
     * destroyed model holds neither.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The session values are read on every call, so a token stored after login is picked up by the
     * next request; parentId is forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<RegionAllResponse>> getRegionAll(String parentId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getRegionList(UserSession.getPrivateKey(), UserSession.getToken(), parentId);
    }

    /**
     * After the two session values, the arguments go to ApiService.saveAddress in the order
     * received.
     */
    @Override
    public Observable<BaseResponse> submitAddress(String address_id, String consignee, String province, String city, String district, String address, String zipcode, String mobile) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveAddress(UserSession.getPrivateKey(), UserSession.getToken(), address_id, consignee, province, city, district, address, zipcode, mobile);
    }
}
