/*
 * Pairs a view that shows a UserInfoResponse with a model whose loadUserInfo emits it wrapped in
 * BaseResponse, using the private key and the sign.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.UserInfoResponse;

import io.reactivex.Observable;

/**
 * 用户信息
 */
public interface UserInfoContract {

    interface View2 extends IView {

        void showUserInfo(UserInfoResponse userInfoResponse);

    }

    interface Model extends IModel {

        Observable<BaseResponse<UserInfoResponse>> loadUserInfo(String private_key, String sign);

    }
}
