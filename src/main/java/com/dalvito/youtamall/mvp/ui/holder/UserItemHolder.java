/*
 * Shows a user's login name and avatar in a list row. The avatar is loaded through the app
 * component's image loader, and that load is cleared again on release.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.User;

import io.reactivex.Observable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;

public class UserItemHolder extends BaseHolder<User> {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    private ImageLoader imageLoader;
    private AppComponent appComponent;

    public UserItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }


    @Override
    public void setData(User data, int pos) {
        // Observable.just emits the login once, synchronously on this thread, so the name is set
        // before setData returns.
        Observable.just(data.getLogin()).subscribe(s -> mName.setText(s));
        imageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(data.getAvatarUrl()).imageView(mAvatar).build());
    }

    @Override
    protected void onRelease() {
        // The load is cleared while mAvatar is still set, since clear needs the image view.
        imageLoader.clear(appComponent.application(), ImageConfigImpl.builder().imageView(mAvatar).build());
        mAvatar = null;
        mName = null;
        appComponent = null;
        imageLoader = null;
    }
}
