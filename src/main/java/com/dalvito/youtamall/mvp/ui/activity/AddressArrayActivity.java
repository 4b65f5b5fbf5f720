/*
 * Hosts a screen whose layout is activity_address_array and which implements the common View2
 * callbacks: Dagger wires it to its presenter at setup, and the presenter then drives it through
 * showLoading, hideLoading, showMessage, launchActivity and killMyself.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.DaggerAddressArrayComponent;
import com.dalvito.youtamall.di.factory.AddressArrayModule;
import com.dalvito.youtamall.mvp.contract.CommonContract;
import com.dalvito.youtamall.mvp.presenter.AddressArrayPresenter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;

public class AddressArrayActivity extends BaseActivity<AddressArrayPresenter> implements CommonContract.View2{
    /**
     * Created on the first showLoading and reused afterwards, so repeated loads show the same
     * dialog instead of stacking new ones.
     */
    private LoadingDialog loadingDialog;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its view, and inject(this) then fills the
        // activity's injected members, including the presenter reached through mPresenter.
        DaggerAddressArrayComponent
                .builder()
                .appComponent(appComponent)
                .addressArrayModule(new AddressArrayModule(this))
                .build()
                .inject( this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_array;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {
        if(loadingDialog==null){
            loadingDialog  = new LoadingDialog(AddressArrayActivity.this, R.style.CustomDialog,false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Guards the case where hideLoading arrives before any showLoading, when no dialog exists
        // yet.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();
    }

}
