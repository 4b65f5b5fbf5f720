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
 * 你可能还喜欢的
 */
public interface GoodsLikeContract {

    interface View2 extends IView {

        void showLikeGoods(HomeLikeGoodsResponse homeLikeGoodsResponse);
    }

    interface Model extends IModel {

        /**
         * page and direction are ints while page_num and the filters are Strings, and the sign
         * comes last of the eight.
         */
        Observable<BaseResponse<HomeLikeGoodsResponse>> loadLikeGoods(String private_key, int page, String sort, String order, String haoping, String page_num, int direction, String sign);
    }
}
