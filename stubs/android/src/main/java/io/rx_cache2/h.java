// Stand-in for RxCache 2.x (io.rx_cache2.EvictDynamicKey under its shrunk name h), which is not served by Maven Central.
package io.rx_cache2;

/**
 * Evicts the entry of the call's DynamicKey when true.
 */
public class h extends EvictProvider {
    public h(boolean evict) {
        super(evict);
    }
}
