/*
 * Pairs a view that shows a CommentResponse with a model whose loadComments emits that response
 * wrapped in BaseResponse. It is keyed by goods_id, passed as a String after the private key and
 * sign.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.CommentResponse;

import io.reactivex.Observable;

/**
 * 评论
 */
public interface CommentContract {
    interface View2 extends IView {

        void showComments(CommentResponse commentResponse);
    }

    interface Model extends IModel {
        Observable<BaseResponse<CommentResponse>> loadComments(String private_key,String sign,String goods_id);
    }
}
