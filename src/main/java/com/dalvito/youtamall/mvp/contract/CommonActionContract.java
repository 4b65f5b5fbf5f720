/*
 * The view hides loading and shows success. The model's updateStatus and submitAction both emit an
 * untyped BaseResponse, and submitAction also takes a type and a URL.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface CommonActionContract {

    interface View2 extends IView {

        void hideLoading();

        void showSuccess();
    }

    interface Model extends IModel {

        Observable<BaseResponse> updateStatus(String private_key, String sign);

        Observable<BaseResponse> submitAction(String type, String private_key, String url, String sign);
    }
}
