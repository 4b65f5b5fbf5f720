// Stand-in for MVPArms (com.jess.arms.integration.RepositoryManager), which is not served by
// Maven Central.
package com.jess.arms.integration;


import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

/**
 * Builds each Retrofit service and each RxCache provider once and hands the same instance back
 * afterwards.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit retrofit;
    private final RxCache rxCache;
    private final Map<Class<?>, Object> retrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> cacheServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit, RxCache rxCache) {
        this.retrofit = retrofit;
        this.rxCache = rxCache;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = retrofitServices.get(service);
        if (instance == null) {
            instance = retrofit.create(service);
            retrofitServices.put(service, instance);
        }
        return service.cast(instance);
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object instance = cacheServices.get(cache);
        if (instance == null) {
            instance = rxCache.using(cache);
            cacheServices.put(cache, instance);
        }
        return cache.cast(instance);
    }
}
