// Stand-in for MVPArms (shrunk name com.jess.arms.http.imageloader.c of ImageLoader), which is not
// served by Maven Central.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.http.imageloader.glide.i;

public class c extends ImageLoader {

    /** loadImage */
    public void a(Context context, i config) {
        loadImage(context, config);
    }

    /** clear */
    public void b(Context context, i config) {
        clear(context, config);
    }
}
