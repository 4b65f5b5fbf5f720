// Stand-in for MVPArms (shrunk name com.jess.arms.d.i of Preconditions), which is not served by
// Maven Central.
package com.jess.arms.d;

import com.jess.arms.utils.Preconditions;

public final class i {
    private i() {
    }

    /** checkNotNull */
    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
