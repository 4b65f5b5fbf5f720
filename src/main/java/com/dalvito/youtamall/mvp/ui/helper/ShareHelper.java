/*
 * Opens a share panel for a web link with a title, thumbnail and description. It first scans
 * installed packages to decide which platforms to list. Results are reported through one shared
 * listener that toasts success or failure using the application context.
 */
package com.dalvito.youtamall.mvp.ui.helper;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalvito.youtamall.mvp.ui.base.MyApplication;

import java.util.List;

import static com.umeng.socialize.bean.SHARE_MEDIA.QQ;
import static com.umeng.socialize.bean.SHARE_MEDIA.QZONE;
import static com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN;
import static com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE;

/**
 * 分享
 */
public class ShareHelper {

    /**
     * Start and cancel events are ignored, so a cancelled share shows no message.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MyApplication.appContext, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(MyApplication.appContext, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    public static void share(final Activity activity, final String targetUrl, String title,
                             String iconUrl, String description) {

        // Lists every installed package and matches exact package names for the WeChat and QQ
        // apps. The two flags decide which of three panel variants opens.
        PackageManager pm = activity.getPackageManager();
        List<PackageInfo> pakageinfos = pm.getInstalledPackages(0);
        boolean is_wx_install = false;
        boolean is_qqc_install = false;
        if (pakageinfos != null) {
            for (int i = 0; i < pakageinfos.size(); i++) {
                String pn = pakageinfos.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    is_wx_install = true;
                }

                if (pn.equals("com.tencent.mobileqq")) {
                    is_qqc_install = true;
                }

            }

        }

        // For example, with both apps installed the panel lists QQ, QZONE, WEIXIN and
        // WEIXIN_CIRCLE. With only one, it lists that app's two targets. With neither, no panel
        // opens and nothing is shown.
        if (is_wx_install && is_qqc_install) {
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(title);
            web.setThumb(new UMImage(activity, iconUrl));
            web.setDescription(description);
            new ShareAction(activity)
                    .withMedia(web)
                    .setDisplayList(QQ, QZONE, WEIXIN, WEIXIN_CIRCLE)
                    .setCallback(shareListener).open();
        } else if (is_wx_install) {
            // The link media is rebuilt the same way in each branch. The thumbnail is loaded from
            // iconUrl for the given activity.
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(title);
            web.setThumb(new UMImage(activity, iconUrl));
            web.setDescription(description);
            new ShareAction(activity)
                    .withMedia(web)
                    .setDisplayList(WEIXIN, WEIXIN_CIRCLE)
                    .setCallback(shareListener).open();
        } else if (is_qqc_install) {
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(title);
            web.setThumb(new UMImage(activity, iconUrl));
            web.setDescription(description);
            new ShareAction(activity)
                    .withMedia(web)
                    .setDisplayList(QQ, QZONE)
                    .setCallback(shareListener).open();
        }


    }
}
