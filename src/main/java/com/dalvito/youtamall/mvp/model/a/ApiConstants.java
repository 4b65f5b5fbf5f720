/*
 * Network constants: status codes, a base URL that a system property can override, query-string
 * fragments and two URLs built on that base.
 */
package com.dalvito.youtamall.mvp.model.a;

import com.dalvito.youtamall.mvp.UserSession;

public interface ApiConstants {
    String GITHUB_URL = "https://api.github.com";

    int HTTP_OK =200;
    int HTTP_CREATED =201;
    int HTTP_SERVER_ERROR=500;

    String BASE_URL = System.getProperty("api.base.url", "https://lapp.mall.example/index.php/");

    String JUMP_TYPE_PARAM = "&jumpType=2";
    String JUMP_TYPE_QUERY = "?jumpType=2";
    String PRIVATE_KEY_PARAM = "&privatekey=";
    String PRIVATE_KEY_QUERY = "?privatekey=";
    String VIDEO_IMAGE_URL = BASE_URL + "mobile/themesmobile/mo_paleng_moban/images/my_images/video_img.png";
    /**
     * Initialized once with the interface, so the private key read from UserSession at that moment
     * stays fixed; the trailing article_id= leaves room for an id.
     */
    String ARTICLE_URL = BASE_URL + "api/article/index?privatekey=" +UserSession.getPrivateKey() + "&article_id=";

}
