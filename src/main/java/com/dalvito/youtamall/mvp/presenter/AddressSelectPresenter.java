/*
 * Sends address requests through the injected model and turns each response code into a view call.
 * Every request is composed with RxLifecycleUtils against mRootView and subscribed with an
 * ErrorHandleSubscriber, so failures go to the injected RxErrorHandler and onNext sees only
 * delivered responses. Setting the default and deleting share handleChange. On success it asks the
 * view to refresh rather than editing the shown list, so how the list is reloaded is up to the
 * view.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.AddressContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.UserAddressResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Lists the user's addresses, sets the default one and deletes one; after a change the view
 * reloads the list.
 */
@ActivityScope
public class AddressSelectPresenter extends BasePresenter<AddressContract.Model, AddressContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AddressSelectPresenter(AddressContract.Model model, AddressContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Code 201 (no addresses) reaches the view as the message "201", which shows the empty view.
     */
    public void getAddressList() {
        mModel.getAddressList()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAddressResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAddressResponse> response) {
                        // Code 200 carries the list; any other code except 201 is shown as the
                        // response's message text.
                        if (response.getCode() == 200) {
                            mRootView.showAddressList(response.getData());
                        } else if (response.getCode() == 201) {
                            mRootView.showMessage("201");
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The id goes to the model unchanged; the outcome arrives later through handleChange, never as
     * a return value.
     */
    public void setDefaultAddress(int addressId) {
        mModel.setDefaultAddress(addressId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleChange(response);
                    }
                });
    }

    /**
     * Same flow as setDefaultAddress: a successful delete only calls refreshAddressList, so the
     * removed row stays on screen until the view reloads.
     */
    public void deleteAddress(int addressId) {
        mModel.deleteAddress(addressId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleChange(response);
                    }
                });
    }

    /**
     * Shared by both changes, and only code 200 counts as success. For example, a 500 answer
     * leaves the list as it is and shows the response's msg.
     */
    private void handleChange(BaseResponse response) {
        if (response.getCode() == 200) {
            mRootView.refreshAddressList();
        } else {
            mRootView.showMessage(response.getMsg());
        }
    }

    /**
     * Releases the injected objects after the base teardown so the activity-scoped presenter keeps
     * no references to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
