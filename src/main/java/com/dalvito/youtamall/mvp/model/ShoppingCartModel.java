/*
 * Backs the shopping cart with three forwarding calls to ApiService made through the repository
 * manager: listing the cart, removing an entry and changing an entry's number. Unlike the
 * activity-scoped sibling models, it is fragment-scoped. Its Gson and Application fields are
 * field-injected and nulled in onDestroy.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.CartContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.CartResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 购物车
 */

@FragmentScope
public class ShoppingCartModel extends BaseModel implements CartContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;  //上下文

    @Inject
    public ShoppingCartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 获取数据
     */
    @Override
    public Observable<BaseResponse<CartResponse>> loadCart(String language, String token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCartList(language, token);
    }

    /**
     * 删除数据
     */
    @Override
    public Observable<BaseResponse> updateCartQuantity(String language, String token, int cartId) {
        // Despite the name, this forwards to deleteCartGoods and takes no quantity; only the cart
        // id selects what the service acts on.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteCartGoods(language, token, cartId);
    }

    /**
     * 修改数量
     */
    @Override
    public Observable<BaseResponse> updateCartItem(String language, String token, int cartId, int number) {
        // Cart id and number go to changeCartNumber unchecked, so zero or negative numbers reach
        // the service as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).changeCartNumber(language, token, cartId, number);
    }
}
