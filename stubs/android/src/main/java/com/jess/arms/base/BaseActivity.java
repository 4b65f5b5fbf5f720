// Stand-in for MVPArms (com.jess.arms.base.BaseActivity), which is not served by Maven Central.
// Only the members the project calls.
package com.jess.arms.base;

import android.os.Bundle;

import com.jess.arms.a.c;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * The base activity under its clear method names.
 */
public abstract class BaseActivity<P extends IPresenter> extends c<P> {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public final void a(AppComponent appComponent) {
        setupActivityComponent(appComponent);
    }

    @Override
    public final int a(Bundle savedInstanceState) {
        return initView(savedInstanceState);
    }

    @Override
    public final void b(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    @Override
    public void armsAttachPresenter(P presenter) {
        super.armsAttachPresenter(presenter);
        this.mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }
}
