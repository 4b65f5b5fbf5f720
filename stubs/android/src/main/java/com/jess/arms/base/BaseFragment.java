// Stand-in for MVPArms (com.jess.arms.base.BaseFragment), which is not served by Maven Central.
// Only the members the project calls.
package com.jess.arms.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.mvp.IViewLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base fragment. onCreate: setupFragmentComponent (injects the presenter); onCreateView: initView
 * then ButterKnife.bind; onActivityCreated: initData. onDestroyView emits the destroy event and
 * unbinds; onDestroy destroys the presenter.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView, IViewLifecycle {
    protected final String TAG = getClass().getSimpleName();
    /** The context while attached. */
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;
    private final PublishSubject<Object> destroyEvent = PublishSubject.create();

    /** Builds the fragment's component and injects this fragment. */
    public abstract void setupFragmentComponent(AppComponent appComponent);

    /** The fragment's view. */
    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /** Data handed over by the hosting activity; ignored unless overridden. */
    public void setData(Object data) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyEvent.onNext(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /** Called by the members injector. */
    public void armsAttachPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Observable<Object> onDestroyEvent() {
        return destroyEvent;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /** A snackbar on the current screen. */
    @Override
    public void showMessage(String message) {
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
