// Stand-in for AndroidEventBus (org.simple.eventbus.ThreadMode), which is not served by Maven Central.
package org.simple.eventbus;

/**
 * Where a subscriber method runs: the main thread, the posting thread, or a background thread.
 */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
