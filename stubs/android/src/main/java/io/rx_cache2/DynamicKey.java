// Stand-in for RxCache 2.x (io.rx_cache2.DynamicKey), which is not served by Maven Central.
package io.rx_cache2;

/**
 * Key that gives a cached method one entry per value.
 */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
