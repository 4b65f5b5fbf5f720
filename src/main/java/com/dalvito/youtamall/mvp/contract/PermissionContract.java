/*
 * The view exposes its RxPermissions, its Activity and loading toggles. The model's loadUsers
 * emits a plain List of User that is not wrapped in BaseResponse.
 */
package com.dalvito.youtamall.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvito.youtamall.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

/**
 * 权限Contract
 */
public interface PermissionContract {
    interface View2 extends IView {
        RxPermissions getRxPermissions();

        Activity getActivity();

        void showLoading();

        void hideLoading();
    }

    interface Model extends IModel {
        Observable<List<User>> loadUsers(int since, boolean isEvenOrOdd);
    }
}
