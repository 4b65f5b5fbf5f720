/*
 * The view shows app start data and a token. The model loads the start data with no arguments and
 * the token from a from value, both wrapped in BaseResponse, with payload types matching
 * showAppStart and showToken.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;

import io.reactivex.Observable;

/**
 * 启动页
 */
public interface SplashTokenContract {

    interface View2 extends IView {

        void showAppStart(AppStartResponse splashResponse);

        void showToken(TokenResponse tokenResponse);
    }

    interface Model extends IModel {

        Observable<BaseResponse<AppStartResponse>> loadAppStart();

        Observable<BaseResponse<TokenResponse>> loadToken(String from);

    }
}
