/*
 * Loads pages of users by combining a network request with a cache layer: loadUsers builds the
 * Retrofit request for users after lastIdQueried, then hands that request Observable to the
 * ArticleCache service together with lastIdQueried and the update flag, and unwraps each cached
 * response. A lifecycle hook logs on pause.
 */
package com.dalvito.youtamall.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.PermissionContract;
import com.dalvito.youtamall.mvp.model.a.a.ArticleCache;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.User;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

// User 的 Model
@ActivityScope
public class UserModel extends BaseModel implements PermissionContract.Model {
    /**
     * Page size sent with every request; with lastIdQueried 0, for example, the call becomes
     * getGithubUsers(0, 10).
     */
    public static final int PAGE_SIZE = 10;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<User>> loadUsers(int lastIdQueried, boolean update) {
        // Observable.just wraps the request Observable itself rather than its result, so flatMap
        // receives the network Observable unsubscribed and passes it on to the cache service.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getGithubUsers(lastIdQueried, PAGE_SIZE))
                .flatMap(new Function<Observable<List<User>>, ObservableSource<List<User>>>() {
                    @Override
                    public ObservableSource<List<User>> apply(@NonNull Observable<List<User>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(ArticleCache.class)
                                .getUsers(listObservable, new io.rx_cache2.d(lastIdQueried), new io.rx_cache2.h(update))
                                .map(response -> response.a());
                    }
                });
    }

    /**
     * Runs on the pause event; it only hands a fixed text to Timber.d and releases nothing itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource");
    }
}
