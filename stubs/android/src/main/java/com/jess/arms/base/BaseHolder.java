// Stand-in for MVPArms (com.jess.arms.base.BaseHolder), which is not served by Maven Central.
// Only the members the project calls.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Row holder whose views ButterKnife binds; they stay bound until the holder is released
 * through j.a(RecyclerView).
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();
    private Unbinder unbinder;

    public BaseHolder(View itemView) {
        super(itemView);
        unbinder = ButterKnife.bind(this, itemView);
    }

    /** Shows the row's data. */
    public abstract void setData(T data, int position);

    /** Frees what the holder holds; the views are unbound right after. */
    protected void onRelease() {
    }

    @Override
    public void onClick(View view) {
    }

    public void release() {
        onRelease();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
