package com.dalvito.youtamall.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.a.h;
import com.jess.arms.http.imageloader.c;
import com.jess.arms.http.imageloader.glide.i;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.User;

import io.reactivex.Observable;

/**
 * Shows a user's login name and avatar.
 */
public class UserItemHolder extends h<User> {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    private c imageLoader;
    private com.jess.arms.b.a.a_2 appComponent;

    public UserItemHolder(View itemView) {
        super(itemView);
        appComponent = com.jess.arms.d.a_2.d(itemView.getContext());
        imageLoader = appComponent.e();
    }


    @Override
    public void a(User data, int pos) {
        // Observable.just rejects null, so a null login throws here. With no scheduler given, the
        // text is set synchronously on the calling thread.
        Observable.just(data.getLogin()).subscribe(s -> mName.setText(s));
        imageLoader.a(itemView.getContext(), i.r().a(data.getAvatarUrl()).a(mAvatar).a());
    }

    @Override
    protected void a() {
        // Runs before the fields are nulled, because the call reads mAvatar.
        imageLoader.b(appComponent.a(), i.r().a(mAvatar).a());
        mAvatar = null;
        mName = null;
        appComponent = null;
        imageLoader = null;
    }
}
