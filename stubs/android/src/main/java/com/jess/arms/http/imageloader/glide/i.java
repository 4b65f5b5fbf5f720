// Stand-in for MVPArms (shrunk name com.jess.arms.http.imageloader.glide.i of ImageConfigImpl),
// which is not served by Maven Central.
package com.jess.arms.http.imageloader.glide;

public class i extends ImageConfigImpl {

    i(Builder builder) {
        super(builder);
    }

    /** builder */
    public static Builder r() {
        return builder();
    }
}
