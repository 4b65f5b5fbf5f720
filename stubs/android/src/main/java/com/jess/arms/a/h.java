// Stand-in for MVPArms (shrunk name com.jess.arms.a.h of BaseHolder), which is not served by Maven
// Central. Only the members the project calls.
package com.jess.arms.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Row holder whose views ButterKnife binds; they stay bound until the holder is released
 * through j.a(RecyclerView).
 */
public abstract class h<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    /** The log tag. */
    protected final String b = getClass().getSimpleName();
    private Unbinder unbinder;

    public h(View itemView) {
        super(itemView);
        unbinder = ButterKnife.bind(this, itemView);
    }

    /** setData: shows the row's data. */
    public abstract void a(T data, int position);

    /** onRelease: frees what the holder holds; the views are unbound right after. */
    protected void a() {
    }

    @Override
    public void onClick(View view) {
    }

    void release() {
        a();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
