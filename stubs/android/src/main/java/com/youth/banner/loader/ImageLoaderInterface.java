// Stand-in for Banner 1.4 (com.youth.banner.loader.ImageLoaderInterface), which is not served by Maven Central.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Makes the view of one banner page and loads an image (path, URL, ...) into it.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
