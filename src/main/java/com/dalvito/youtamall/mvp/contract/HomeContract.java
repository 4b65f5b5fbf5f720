/*
 * The view shows index data and a like-goods list. The model loads the index with no arguments and
 * the like goods by key, page, sign and sort, both wrapped in BaseResponse.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.model.entity.IndexResponse;

import io.reactivex.Observable;

/**
 * 首页
 */
public interface HomeContract {

    interface View2 extends IView {

        void showIndex(IndexResponse indexResponse);

        void showLikeGoods(HomeLikeGoodsResponse homeLikeGoodsResponse);

    }

    interface Model extends IModel {

        Observable<BaseResponse<IndexResponse>> loadIndex();

        Observable<BaseResponse<HomeLikeGoodsResponse>> loadHomeLikeGoods(String private_key, int page, String sign, String sort);

    }
}
