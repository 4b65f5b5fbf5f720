// Stand-in for MVPArms (shrunk name com.jess.arms.a.c of its base activity), which is not served
// by Maven Central. Only the members the project calls.
package com.jess.arms.a;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.mvp.IViewLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base activity. onCreate: a(component) (injects the presenter), setContentView(a(bundle)),
 * ButterKnife.bind, then b(bundle). onDestroy: emits the destroy event, unbinds the views and
 * destroys the presenter.
 */
public abstract class c<P extends IPresenter> extends AppCompatActivity implements IView, IViewLifecycle {
    protected final String a_5 = getClass().getSimpleName();
    /** The presenter. */
    protected P b_3;
    private Unbinder unbinder;
    private final PublishSubject<Object> destroyEvent = PublishSubject.create();

    /** setupActivityComponent: builds the activity's component and injects this activity. */
    public abstract void a(AppComponent appComponent);

    /** initView: the layout id, or 0 to set no content view. */
    public abstract int a(Bundle savedInstanceState);

    /** initData */
    public abstract void b(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this));
        int layoutId = a(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        b(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyEvent.onNext(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (b_3 != null) {
            b_3.onDestroy();
        }
        b_3 = null;
    }

    /** Called by the members injector. */
    public void armsAttachPresenter(P presenter) {
        this.b_3 = presenter;
    }

    @Override
    public Observable<Object> onDestroyEvent() {
        return destroyEvent;
    }

    /** Toolbar with an empty own title, the back image finishing the screen and the title text. */
    protected void initToolbar(String title, Toolbar toolbar, ImageView back, TextView titleView) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        back.setOnClickListener(v -> finish());
        titleView.setText(title);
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
        finish();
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
