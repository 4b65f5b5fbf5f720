/*
 * Dagger module for the user screen, with every binding under ActivityScope. It keeps the
 * PermissionContract.View2 passed in and uses that view's activity to build an RxPermissions and a
 * two-column GridLayoutManager. It also supplies an empty User list, a UserAdapter over the list
 * taken from the graph, and a UserModel typed as PermissionContract.Model.
 */
package com.dalvito.youtamall.di.factory;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvito.youtamall.mvp.contract.PermissionContract;
import com.dalvito.youtamall.mvp.model.UserModel;
import com.dalvito.youtamall.mvp.model.entity.User;
import com.dalvito.youtamall.mvp.ui.adapter.UserAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module //构建UserModule和Component的桥梁
public class UserModule {
    // 构建UserModule时,将View的实现类传进来,由本模块提供出去
    private PermissionContract.View2 view;

    /**
     * 通过此构造方法传入当前的 View 实现类
     *
     * @param view View 的实现类
     */
    public UserModule(PermissionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PermissionContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Reads view.getActivity() at provision time, so the view must be non-null by then or this
        // throws NullPointerException.
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(view.getActivity(), 2);
    }

    @ActivityScope
    @Provides
    List<User> provideUserList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideAdapter(List<User> list) {
        return new UserAdapter(list);
    }

    @ActivityScope
    @Provides
    PermissionContract.Model provideUserModel(UserModel model) {
        return model;
    }
}
