// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMWeb): a web page card to share (nothing is shared).
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
