/*
 * Requests farm pages from the injected model and routes the results by response code. The list
 * call and the search call differ in argument order and in which view method gets a successful
 * page: showFarmList for the list, showMoreFarms for the search. Both share showOther for every
 * other code, so they report an empty result the same way. Each call captures its own page number,
 * which showOther needs to tell an empty first page from the end of paging. Failures reach the
 * injected RxErrorHandler via ErrorHandleSubscriber.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.FarmContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.FarmListResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Loads the farm list (by city) and the farm search, page by page.
 */
@FragmentScope
public class FarmPresenter extends BasePresenter<FarmContract.Model, FarmContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FarmPresenter(FarmContract.Model model, FarmContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Arguments go to api/Farm/farm_index in this order: private_key, page, rows, token, city.
     */
    public void getFarmList(String privateKey, int page, String rows, String token, String city) {
        // rows is passed as a String while page is an int; both go to the model unchanged.
        mModel.loadFarmList(privateKey, page, rows, token, city)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FarmListResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<FarmListResponse> response) {
                        if (response.getCode() == 200) {
                            mRootView.showFarmList(response.getData());
                        } else {
                            // page here is the value this call was made with, not a shared field,
                            // so overlapping requests each judge their own page.
                            showOther(response, page);
                        }
                    }
                });
    }

    /**
     * Arguments go to api/Farm/article_search in this order: private_key, token, city, keywords,
     * page.
     */
    public void searchFarmList(String privateKey, String token, String city, String keywords, int page) {
        mModel.loadFarmListByPage(privateKey, token, city, keywords, page)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FarmListResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<FarmListResponse> response) {
                        if (response.getCode() == 200) {
                            mRootView.showMoreFarms(response.getData());
                        } else {
                            showOther(response, page);
                        }
                    }
                });
    }

    /**
     * Code 201 (nothing found) reaches the view as "123" (the empty view) on the first page and as
     * "201" (end of paging, no toast) on later pages.
     */
    private void showOther(BaseResponse<FarmListResponse> response, int page) {
        if (response.getCode() == 201) {
            // With code 201, page 1 gives "123" and page 4 gives "201". A page of 0 or below also
            // gives "201", since only exactly 1 counts as the first page.
            mRootView.showMessage(page == 1 ? "123" : "201");
        } else {
            mRootView.showMessage(response.getMsg());
        }
    }

    /**
     * Releases the injected references after the base teardown.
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
