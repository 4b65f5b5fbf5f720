/*
 * The view hides loading and shows success. The model submits a parame string with a sign,
 * submitFormWithExtra also takes a url first, and both emit an untyped BaseResponse.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface FormActionContract {

    interface View2 extends IView {

        void hideLoading();

        void showSuccess();
    }

    interface Model extends IModel {

        Observable<BaseResponse> submitForm(String parame, String sign);

        Observable<BaseResponse> submitFormWithExtra(String url, String parame, String sign);

    }
}
