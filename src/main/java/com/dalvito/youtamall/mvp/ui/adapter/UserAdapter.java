/*
 * Shows a list of User entries, each bound through a UserItemHolder on the recycle_list layout.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.view.View;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.User;
import com.dalvito.youtamall.mvp.ui.holder.UserItemHolder;

import java.util.List;
import com.jess.arms.base.BaseHolder;

public class UserAdapter extends com.jess.arms.a.j<User> {

    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public int b(int viewType) {
        return R.layout.recycle_list;
    }

    /**
     * A new UserItemHolder is created for every view, whatever viewType is.
     */
    @Override
    public BaseHolder<User> a(View v, int viewType) {
        return new UserItemHolder(v);
    }


}
