// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage): a share thumbnail by URL (nothing is shared).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
