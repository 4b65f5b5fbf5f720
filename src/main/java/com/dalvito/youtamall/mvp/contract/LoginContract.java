/*
 * The view hides loading, shows an error and shows a LoginResponse. The model loads a token, sends
 * a verify code by mobile and type, and logs in. Only login's payload matches a view callback, and
 * showError takes no argument.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.LoginResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;

import io.reactivex.Observable;

public interface LoginContract {

    interface View2 extends IView {

        void hideLoading();

        void showError();

        void showLogin(LoginResponse loginResponse);

    }

    interface Model extends IModel {

        Observable<BaseResponse<TokenResponse>> loadToken(String from);

        Observable<BaseResponse> sendVerifyCode(String mobile, String type);

        Observable<BaseResponse<LoginResponse>> login(String mobile, String password, String type);


    }
}
