// Stand-in for RxCache 2.x (io.rx_cache2.Reply), which is not served by Maven Central.
package io.rx_cache2;

/**
 * Data returned by a cache provider with its source. a() is the data (getData).
 */
public class Reply<T> {
    private final T data;
    private final Source source;
    private final boolean isEncrypted;

    public Reply(T data, Source source, boolean isEncrypted) {
        this.data = data;
        this.source = source;
        this.isEncrypted = isEncrypted;
    }

    /** The data. */
    public T a() {
        return data;
    }

    public Source getSource() {
        return source;
    }

    public boolean isEncrypted() {
        return isEncrypted;
    }
}
