// Stand-in for MVPArms (com.jess.arms.integration.IRepositoryManager), which is not served by
// Maven Central. Only the members the project calls.
package com.jess.arms.integration;

public interface IRepositoryManager {
    /** The Retrofit implementation of the given service interface (one per interface). */
    <T> T obtainRetrofitService(Class<T> service);

    /** The cache implementation of the given cache interface (one per interface). */
    <T> T obtainCacheService(Class<T> cache);
}
