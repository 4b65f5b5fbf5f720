/*
 * Backs the address list screen: fetching the saved addresses, deleting one, and marking one as
 * default. Every request carries the UserSession private key and token. Each is returned as an
 * unsubscribed Retrofit Observable for the presenter to run.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.AddressContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.UserAddressResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddressSelectModel extends BaseModel implements AddressContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public AddressSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first; the injected references are cleared afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<UserAddressResponse>> getAddressList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAddressList(UserSession.getPrivateKey(),UserSession.getToken());
    }

    /**
     * The key and token go ahead of the address id in this call.
     */
    @Override
    public Observable<BaseResponse> deleteAddress(int address_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteAddress(UserSession.getPrivateKey(),UserSession.getToken(),address_id);
    }
    /**
     * Unlike deleteAddress, the address id goes first here, ahead of the key and token, matching
     * the parameter order of setDefaultAddress.
     */
    @Override
    public Observable<BaseResponse> setDefaultAddress(int address_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).setDefaultAddress(address_id,UserSession.getPrivateKey(),UserSession.getToken());
    }
}
