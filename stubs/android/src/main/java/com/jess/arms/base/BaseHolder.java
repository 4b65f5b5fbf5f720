// Stand-in for MVPArms (com.jess.arms.base.BaseHolder), which is not served by Maven Central.
package com.jess.arms.base;

import android.view.View;

import com.jess.arms.a.h;

/**
 * The row holder under its clear method names.
 */
public abstract class BaseHolder<T> extends h<T> {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data, int position);

    protected void onRelease() {
    }

    @Override
    public final void a(T data, int position) {
        setData(data, position);
    }

    @Override
    protected final void a() {
        onRelease();
    }
}
