/*
 * Gives the address-array screen a CommonContract model with no requests of its own; it only
 * carries the injected Gson and Application and the repository manager passed to the base class.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.CommonContract;

import javax.inject.Inject;

@ActivityScope
public class AddressArrayModel extends BaseModel implements CommonContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public AddressArrayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both injected references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
