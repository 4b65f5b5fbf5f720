// Stand-in for RxCache 2.x (io.rx_cache2.Source), which is not served by Maven Central.
package io.rx_cache2;

/**
 * Where a Reply's data came from.
 */
public enum Source {
    MEMORY, PERSISTENCE, CLOUD
}
