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
         * Every argument is a string, so swapping two of them still compiles. They are in the
         * order of api/user/addressSave's fields.
         */
        Observable<BaseResponse> submitAddress(String address_id,String consignee,String province,String city,String district, String address,String zipcode,String mobile);
    }
}
