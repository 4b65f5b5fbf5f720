// Stand-in for RxCache 2.x (io.rx_cache2.internal.RxCache), which is not served by Maven Central.
// Keeps entries in memory only (the real library also writes them to disk through Jolyglot).
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds cache providers from an interface whose methods take the source Observable first, then
 * optionally a DynamicKey and an EvictProvider, and return Observable&lt;Reply&lt;T&gt;&gt;. A call
 * answers the stored entry while it is younger than the method's @LifeCache; otherwise (or after
 * an evict) it subscribes to the source, stores its items and answers them. Entries are kept
 * per method and DynamicKey value.
 */
public final class RxCache {

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private RxCache() {
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> classProviders) {
        return (T) Proxy.newProxyInstance(classProviders.getClassLoader(), new Class<?>[]{classProviders},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return call(classProviders.getName() + "#" + method.getName(), method, args);
                    }
                });
    }

    private Observable<Reply<Object>> call(String methodKey, Method method, Object[] args) {
        Observable<Object> source = null;
        String key = methodKey;
        boolean evict = false;
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Observable && source == null) {
                    @SuppressWarnings("unchecked")
                    Observable<Object> observable = (Observable<Object>) arg;
                    source = observable;
                } else if (arg instanceof DynamicKey) {
                    key = methodKey + "$" + ((DynamicKey) arg).getDynamicKey();
                } else if (arg instanceof EvictProvider) {
                    evict = ((EvictProvider) arg).evict();
                }
            }
        }
        final String entryKey = key;
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? Long.MAX_VALUE : lifeCache.timeUnit().toMillis(lifeCache.duration());
        if (evict) {
            entries.remove(entryKey);
        }
        Entry entry = entries.get(entryKey);
        if (entry != null && System.currentTimeMillis() - entry.storedAt < lifeMillis) {
            return Observable.just(new Reply<>(entry.data));
        }
        if (source == null) {
            return Observable.error(new IllegalArgumentException(method.getName() + " has no source Observable"));
        }
        return source.map(data -> {
            entries.put(entryKey, new Entry(data, System.currentTimeMillis()));
            return new Reply<>(data);
        });
    }

    private static final class Entry {
        final Object data;
        final long storedAt;

        Entry(Object data, long storedAt) {
            this.data = data;
            this.storedAt = storedAt;
        }
    }

    public static class Builder {
        /** The directory is taken for compatibility; entries are kept in memory only. */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache();
        }
    }
}
