// Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction). Nothing can be shared from
// here: open() shows no share board, shares nothing and reports the share to the first platform
// offered as failed (onError) to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        listener.onError(displayList[0], new UnsupportedOperationException("sharing is not available here"));
    }
}
