/*
 * The view shows app start data and a version. loadAppStart takes no arguments and emits a wrapped
 * AppStartResponse. checkVersion takes an int vid and a version String and emits
 * VersionCheckResponse unwrapped, while showVersion takes only its nested VersionBean.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.VersionCheckResponse;

import io.reactivex.Observable;

/**
 * 启动页
 */
public interface SplashContract {

    interface View2 extends IView {

        void showAppStart(AppStartResponse splashResponse);

        void showVersion(VersionCheckResponse.VersionBean versionBean);
    }

    interface Model extends IModel {

        Observable<BaseResponse<AppStartResponse>> loadAppStart();

        Observable<VersionCheckResponse> checkVersion(int vid, String version);
    }
}
