// Stand-in for MVPArms (com.jess.arms.utils.Preconditions), which is not served by Maven Central.
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws NullPointerException if reference is null; returns it otherwise. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
