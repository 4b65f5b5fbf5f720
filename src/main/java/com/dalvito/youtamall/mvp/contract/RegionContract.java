package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.RegionAllResponse;

import io.reactivex.Observable;

public interface RegionContract {

    /**
     * One loader serves all three levels. The caller decides which callback gets each result.
     */
    interface View2 extends IView {
        void hideLoading();

        void showProvinces(RegionAllResponse regionAllResponse);

        void showCities(RegionAllResponse regionAllResponse);

        void showDistricts(RegionAllResponse regionAllResponse);
    }

    interface Model extends IModel {
        Observable<BaseResponse<RegionAllResponse>> getRegionAll(String parentId);

        /**
         * Every argument is a string, even is_default, so swapping two of them still compiles.
         */
        Observable<BaseResponse> submitAddress(String private_key,String consignee,String mobile,String province,String city,String district, String address,String is_default);
    }
}
