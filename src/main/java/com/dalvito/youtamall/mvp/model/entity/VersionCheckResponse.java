package com.dalvito.youtamall.mvp.model.entity;

/**
 * code is a String, such as "1000" in the sample, so compare it as text.
 */
public class VersionCheckResponse {


    /**
     * code : 1000
     * msg : success
     * data : {"type":0,"new_verson":"1.0.0","is_new":"0","version_url":"http://123","desc":"更新描述","title":"我是标题"}
     * type:更新类型  0 不更新
     *                1 非强制更新
     *                2 强制更新
     */

    public String code;
    public String msg;
    public VersionBean data;

    public static class VersionBean {
        /**
         * type : 0
         * new_verson : 1.0.0
         * is_new : 0
         * version_url : http://123
         * desc : 更新描述
         * title : 我是标题
         */

        public int type;
        /**
         * The field keeps the payload spelling new_verson; correcting it breaks the name match.
         */
        public String new_verson;
        /**
         * is_new is a String, so compare it with "1", not with the number 1.
         */
        public String is_new;//这个值等于0代表无新版本，1代表有新版本
        public String version_url;
        public String desc;
        public String title;
    }

}
