// Stand-in for MVPArms (com.jess.arms.mvp.BasePresenter), which is not served by Maven Central.
// Only the members the project calls.
package com.jess.arms.mvp;

/**
 * Holds the model and the view; onDestroy releases both and destroys the model.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
