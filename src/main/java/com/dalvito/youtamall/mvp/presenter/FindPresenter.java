/*
 * Fetches title data for a fragment-scoped view through the model. findTitle passes the caller's
 * key and token to mModel.loadFindTitle and ties the stream to the view with RxLifecycleUtils. A
 * code-200 reply's data goes to showFindTitle, and any other code's message goes to showMessage.
 * Stream errors go to the injected RxErrorHandler, and onDestroy drops the injected helpers after
 * the base teardown.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.FindTitleContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.FindTitleResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

@FragmentScope
public class FindPresenter extends BasePresenter<FindTitleContract.Model, FindTitleContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FindPresenter(FindTitleContract.Model model, FindTitleContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Key and token come from the caller rather than from UserSession, so the caller decides which
     * credentials are sent.
     */
    public void findTitle(String private_key, String token){
        mModel.loadFindTitle(private_key, token)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FindTitleResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<FindTitleResponse> findTitleResponseBaseResponse) {
                        handleFindTitle(findTitleResponseBaseResponse);
                    }

                    public void handleFindTitle(BaseResponse<FindTitleResponse> response) {
                        // Only code 200 counts as success; for example, a reply with code 500
                        // shows its msg and never calls showFindTitle.
                        if (response.getCode() == 200) {
                            mRootView.showFindTitle(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                } );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are cleared after super.onDestroy so the presenter stops referencing the injected
        // objects once it is torn down.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
