package com.dalvito.youtamall.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.mvp.IViewLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Ties a request to its view: results are delivered on the main thread, and nothing is delivered
 * any more once the view is destroyed (when the view reports that, through IViewLifecycle).
 */
public class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.observeOn(AndroidSchedulers.mainThread());
                if (view instanceof IViewLifecycle) {
                    observable = observable.takeUntil(((IViewLifecycle) view).onDestroyEvent());
                }
                return observable;
            }
        };
    }
}
