// Stand-in for RxCache 2.x (io.rx_cache2.Reply), which is not served by Maven Central.
package io.rx_cache2;

/**
 * Data returned by a cache provider. a() is the data (getData).
 */
public class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    /** The data. */
    public T a() {
        return data;
    }
}
