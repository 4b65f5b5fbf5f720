/*
 * Loads and edits the shopping cart for a fragment-scoped view through the Rx model, keeping a
 * local map from cart record id to quantity. loadCartData fills that map from the server list.
 * updateQuantity writes to the map only after the server accepts a change; on rejection it reads
 * the old value back to reset the view. All three requests bind to the view lifecycle and send
 * transport errors to RxErrorHandler.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.LogUtils;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.CartContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.CartResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ShoppingCartPresenter extends BasePresenter<CartContract.Model, CartContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    /**
     * Holds the last quantity the server confirmed for each rec_id. This class only adds or
     * overwrites entries and never removes them, so ids from earlier loads stay in the map.
     */
    public Map<Integer, Integer> quantity = new HashMap<>();

    @Inject
    public ShoppingCartPresenter(CartContract.Model model, CartContract.View2 view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadCartData(){
        mModel.loadCart(UserSession.getPrivateKey(),UserSession.getToken())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CartResponse>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<CartResponse> cartResponseHttpResponse){
               LogUtils.debug(TAG,"getShoppingData_onNext");
              // On a 200 with data, each item's goods_number is recorded before the list is shown,
              // so later updates have a value to fall back on. Code 201 passes a null list to the
              // view.
              if (200 == cartResponseHttpResponse.getCode() && null != cartResponseHttpResponse.getData()) {
                  for (CartResponse.CartListBean bean : cartResponseHttpResponse.getData().cart_list) {
                      quantity.put(bean.rec_id, bean.goods_number);
                  }
                  mRootView.showCartList(cartResponseHttpResponse.getData().cart_list);
              } else if (201 == cartResponseHttpResponse.getCode()) {
                  mRootView.showCartList((List) null);
              } else if (201 == cartResponseHttpResponse.getCode()) {
                  mRootView.showMessage("201");
              } else if (500 != cartResponseHttpResponse.getCode()) {
                  mRootView.showMessage(cartResponseHttpResponse.getMsg());
                  mRootView.hideLoading();

              }

            }
        });
    }

    public void deleteCart(int cartId){
        // Sends cartId through the model's updateCartQuantity. The server message is shown
        // whatever code comes back.
        mModel.updateCartQuantity(UserSession.getPrivateKey(),UserSession.getToken(),cartId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response){
                {
                    response.getCode();
                    LogUtils.debug(TAG,"deleteCart   _onNext");
                    mRootView.showMessage(response.getMsg());
                }

            }
        });
    }

    public void updateQuantity(int cart_id,int quantity){
        // The map changes only on a 200. On any other code the view's count is reset from the map.
        // For example, if 2 is stored and the user asks for 3, a 200 stores 3 and a rejection
        // shows 2 again. For a cart_id never loaded, get returns null and that null is passed on.
        mModel.updateCartItem(UserSession.getPrivateKey(),UserSession.getToken(),cart_id,quantity)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response){
                if(200 == response.getCode()){
                    ShoppingCartPresenter.this.quantity.put(cart_id, quantity);
                }else{
                    mRootView.showCartCount(cart_id, ShoppingCartPresenter.this.quantity.get(cart_id));
                    mRootView.showMessage(response.getMsg());
                }
                LogUtils.debug(TAG,"deleteCart   _onNext");
            }
        });
    }
}
