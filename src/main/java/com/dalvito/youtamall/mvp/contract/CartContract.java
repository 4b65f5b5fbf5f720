/*
 * The view draws the cart lines, an empty state or one line's count. The model loads the cart
 * wrapped in BaseResponse and updates a quantity or a line's checked state, each call emitting an
 * Observable.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.CartResponse;

import io.reactivex.Observable;

import java.util.List;

public interface CartContract {

    interface View2 extends IView {
        void showCartList(List<CartResponse.CartListBean> response);

        void hideLoading();
        void showEmptyCart();

        /**
         * Receives the line's rec_id and the count to show again, not the list.
         */
        void showCartCount(int recId, int count);

    }

    interface Model extends IModel {
        Observable<BaseResponse<CartResponse>> loadCart(String from, String sign);

        /**
         * Takes only a count, with no rec_id, unlike updateCartItem.
         */
        Observable<BaseResponse> updateCartQuantity(String private_key, String sign, int num);

        /**
         * is_checked is passed as an int, followed by the line's rec_id.
         */
        Observable<BaseResponse> updateCartItem(String private_key, String sign, int is_checked, int rec_id);

    }
}
