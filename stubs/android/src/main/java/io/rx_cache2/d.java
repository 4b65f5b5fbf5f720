// Stand-in for RxCache 2.x (io.rx_cache2.DynamicKey under its shrunk name d), which is not served by Maven Central.
package io.rx_cache2;

/**
 * DynamicKey under the shrunk name the project uses.
 */
public class d extends DynamicKey {
    public d(Object dynamicKey) {
        super(dynamicKey);
    }
}
