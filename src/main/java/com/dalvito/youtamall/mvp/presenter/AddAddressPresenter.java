/*
 * Presenter for the address form. It asks the model for the child regions of a parent id, or to
 * save an address, and passes each answer to the view. Every request is bound to the view's
 * lifecycle and routes failures to the injected RxErrorHandler. Code 200 counts as success; any
 * other code shows msg.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.RegionContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.RegionAllResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Loads the three region levels for the picker and saves an address.
 */
@ActivityScope
public class AddAddressPresenter extends BasePresenter<RegionContract.Model, RegionContract.View2> {
    /**
     * Handed to every ErrorHandleSubscriber. On a network or parse failure, onError goes here and
     * onNext never runs, so the view gets no showMessage from this class.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Dagger builds the presenter through this constructor and injects the four fields afterwards,
     * so they are still null inside it.
     */
    @Inject
    public AddAddressPresenter(RegionContract.Model model, RegionContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Sends parentId as a decimal string to getRegionAll. The same model call serves all three
     * levels; only the view callback differs.
     */
    public void requestProvinces(int parentId) {
        mModel.getRegionAll(String.valueOf(parentId))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RegionAllResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<RegionAllResponse> response) {
                        // Only code 200 counts as success. For example, code 200 passes data to
                        // showProvinces, while any other code such as 400 shows msg and sends
                        // nothing to showProvinces.
                        if (response.getCode() == 200) {
                            mRootView.showProvinces(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request with a province id; the answer goes to showCities.
     */
    public void requestCities(int provinceId) {
        mModel.getRegionAll(String.valueOf(provinceId))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RegionAllResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<RegionAllResponse> response) {
                        if (response.getCode() == 200) {
                            mRootView.showCities(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request with a city id; the answer goes to showDistricts.
     */
    public void requestDistricts(int cityId) {
        mModel.getRegionAll(String.valueOf(cityId))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RegionAllResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<RegionAllResponse> response) {
                        if (response.getCode() == 200) {
                            mRootView.showDistricts(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The view passes the region before the name; the model (api/user/addressSave) takes
     * address_id, consignee, province, city, district, address, zipcode, mobile. A null addressId
     * saves a new address. On success the view closes (hideLoading).
     */
    public void saveAddress(String addressId, String provinceId, String cityId, String districtId,
                            String consignee, String address, String zipcode, String mobile) {
        // Arguments are reordered here: saveAddress(null, "11", "12", "13", "name", ...) becomes
        // submitAddress(null, "name", "11", "12", "13", ...). Swapping them back would send the
        // name as the province.
        mModel.submitAddress(addressId, consignee, provinceId, cityId, districtId, address, zipcode, mobile)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 200) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so nothing in this class may use these fields once the
        // presenter is destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
