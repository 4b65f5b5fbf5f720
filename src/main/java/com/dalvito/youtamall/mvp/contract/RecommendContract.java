/*
 * Pairs a view that shows a HomeLikeGoodsResponse with a model that loads it wrapped in
 * BaseResponse.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;

import io.reactivex.Observable;

/**
 * 商品推荐
 */
public interface RecommendContract {
    interface View2 extends IView {
        void showRecommend(HomeLikeGoodsResponse homeLikeGoodsResponse);
    }

    interface Model extends IModel {

        /**
         * homeNeedRecommend is a String passed last, after the int direction and the sign.
         */
        Observable<BaseResponse<HomeLikeGoodsResponse>> loadRecommend(String private_key, int direction, String sign, String homeNeedRecommend);

    }
}
