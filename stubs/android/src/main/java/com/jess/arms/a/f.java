// Stand-in for MVPArms (shrunk name com.jess.arms.a.f of its base fragment), which is not served
// by Maven Central. Only the members the project calls.
package com.jess.arms.a;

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
 * Base fragment. onCreate: a(component) (injects the presenter); onCreateView: a(inflater, ...)
 * then ButterKnife.bind; onActivityCreated: a(bundle). onDestroyView emits the destroy event and
 * unbinds; onDestroy destroys the presenter.
 */
public abstract class f<P extends IPresenter> extends Fragment implements IView, IViewLifecycle {
    protected final String a_5 = getClass().getSimpleName();
    /** The log tag. */
    protected final String a = a_5;
    /** The context while attached. */
    protected Context b_3;
    /** The presenter. */
    protected P c_3;
    private Unbinder unbinder;
    private final PublishSubject<Object> destroyEvent = PublishSubject.create();

    /** setupFragmentComponent: builds the fragment's component and injects this fragment. */
    public abstract void a(AppComponent appComponent);

    /** initView: the fragment's view. */
    public abstract View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** initData */
    public abstract void a(Bundle savedInstanceState);

    /** setData: data handed over by the hosting activity; ignored unless overridden. */
    public void a(Object data) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        b_3 = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = a(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        a(savedInstanceState);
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
        if (c_3 != null) {
            c_3.onDestroy();
        }
        c_3 = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        b_3 = null;
    }

    /** Called by the members injector. */
    protected void armsAttachPresenter(P presenter) {
        this.c_3 = presenter;
    }

    @Override
    public Observable<Object> onDestroyEvent() {
        return destroyEvent;
    }

    /** showLoading */
    public void a_() {
    }

    /** hideLoading */
    public void b() {
    }

    /** showMessage: a snackbar on the current screen. */
    public void a(String message) {
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    /** launchActivity */
    public void a(Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /** killMyself */
    public void c() {
    }

    @Override
    public void showLoading() {
        a_();
    }

    @Override
    public void hideLoading() {
        b();
    }

    @Override
    public void showMessage(String message) {
        a(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        a(intent);
    }

    @Override
    public void killMyself() {
        c();
    }
}
