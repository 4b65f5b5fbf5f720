/*
 * The view has one callback for a first FarmListResponse and another for more results. The model
 * offers two loaders that both emit FarmListResponse wrapped in BaseResponse.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.FarmListResponse;

import io.reactivex.Observable;

public interface FarmContract {

    interface View2 extends IView {
        void showFarmList(FarmListResponse farmListResponse);

        void showMoreFarms(FarmListResponse farmListResponse);

    }

    interface Model extends IModel {
        Observable<BaseResponse<FarmListResponse>> loadFarmList(String keywords, int page, String haoping, String sort, String type);

        /**
         * Takes the same filters as loadFarmList in a different order, with page moved last and
         * the sort argument named sort_price.
         */
        Observable<BaseResponse<FarmListResponse>> loadFarmListByPage(String keywords, String haoping, String sort_price, String type, int page);

    }
}
