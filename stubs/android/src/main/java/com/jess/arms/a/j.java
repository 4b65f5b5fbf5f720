// Stand-in for MVPArms (shrunk name com.jess.arms.a.j of DefaultAdapter), which is not served by
// Maven Central. Only the members the project calls.
package com.jess.arms.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseHolder;

import java.util.List;

/**
 * List adapter: each row inflates layout b(viewType), gets its holder from a(view, viewType) and
 * is bound with the list item at its position.
 */
public abstract class j<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    /** The rows. */
    protected List<T> a;

    public j(List<T> infos) {
        this.a = infos;
    }

    /** getLayoutId */
    public abstract int b(int viewType);

    /** getHolder */
    public abstract BaseHolder<T> a(View v, int viewType);

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(b(viewType), parent, false);
        return a(view, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        a(holder, position);
    }

    /** Binds the row at position. */
    public void a(BaseHolder<T> holder, int position) {
        holder.setData(a.get(position), position);
    }

    @Override
    public int getItemCount() {
        return a == null ? 0 : a.size();
    }

    /** releaseAllHolder: releases every holder shown in the list. */
    public static void a(RecyclerView recyclerView) {
        for (int k = recyclerView.getChildCount() - 1; k >= 0; k--) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(k));
            if (holder instanceof BaseHolder) {
                ((BaseHolder<?>) holder).release();
            }
        }
    }
}
