/*
 * Pairs a view that shows a FindTitleResponse with a model that loads it wrapped in BaseResponse,
 * using only the private key and the sign.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.FindTitleResponse;

import io.reactivex.Observable;

public interface FindTitleContract {

    interface View2 extends IView {

        void showFindTitle(FindTitleResponse findTitleResponse);

    }

    interface Model extends IModel {

        Observable<BaseResponse<FindTitleResponse>> loadFindTitle(String private_key, String sign);

    }
}
