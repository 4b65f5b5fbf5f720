/*
 * An RxCache provider that keeps the emitted user list for two minutes per DynamicKey value. An
 * EvictProvider that requests eviction forces a fresh fetch, and Reply reports where the data came
 * from.
 */
package com.dalvito.youtamall.mvp.model.a.a;

import com.dalvito.youtamall.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface ArticleCache {
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried, EvictProvider evictProvider);
}
