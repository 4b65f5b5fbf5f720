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
public interface GoodsRecommendContract {

    interface View2 extends IView {

        void showGoodsRecommend(HomeLikeGoodsResponse likeGoodsResponse);
    }

    interface Model extends IModel {
        /**
         * page is a String here, unlike GoodsLikeContract where it is an int, and the sign sits
         * third.
         */
        Observable<BaseResponse<HomeLikeGoodsResponse>> loadGoodsRecommend(String private_key, int direction, String sign, String page, String sort, String order);
    }
}
