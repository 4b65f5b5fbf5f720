/*
 * The view hides loading and shows a LoginResponse. The model loads a token from a from value, and
 * quickLogin takes mobile, code and type and emits the LoginResponse that showLogin takes.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.LoginResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;

import io.reactivex.Observable;

public interface QuickLoginContract {
    interface View2 extends IView {

        void hideLoading();

        void showLogin(LoginResponse loginResponse);

    }

    interface Model extends IModel {

        Observable<BaseResponse<TokenResponse>> loadToken(String from);

        Observable<BaseResponse<LoginResponse>> quickLogin(String mobile, String code, String type);

    }
}
