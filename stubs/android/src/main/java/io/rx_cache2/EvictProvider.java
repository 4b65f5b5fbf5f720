// Stand-in for RxCache 2.x (io.rx_cache2.EvictProvider), which is not served by Maven Central.
package io.rx_cache2;

/**
 * Whether the cached entry must be dropped before the data is fetched.
 */
public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
