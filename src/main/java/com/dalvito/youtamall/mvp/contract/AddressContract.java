/*
 * Pairs a view with a model of three Observable calls. getAddressList emits a UserAddressResponse,
 * the type showAddressList takes, while setting or deleting one address by its int id emits a
 * BaseResponse with no payload type.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.UserAddressResponse;

import io.reactivex.Observable;

public interface AddressContract {

    interface View2 extends IView {
        void hideLoading();

        void showAddressList(UserAddressResponse data);
        void refreshAddressList();
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserAddressResponse>> getAddressList();

        Observable<BaseResponse> setDefaultAddress(int favoritesId);

        Observable<BaseResponse> deleteAddress(int favoritesId);

    }
}
