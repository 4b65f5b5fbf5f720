/*
 * Wraps one AppStartBean under the app_start property, reached through a getter and setter pair.
 * The bean holds twelve flat values, seven Strings and five ints. Each value has a plain getter
 * and setter with no checks or conversion. Only the inner bean implements Serializable and the
 * wrapper does not, so writing the wrapper itself through Java serialization would throw.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.io.Serializable;

public class AppStartResponse {

    /**
     * Null until setApp_start is called or a deserializer fills it; getApp_start returns it
     * unchanged.
     */
    private AppStartBean app_start;

    public AppStartBean getApp_start() {
        return app_start;
    }

    public void setApp_start(AppStartBean app_start) {
        this.app_start = app_start;
    }

    /**
     * Implements Serializable without a serialVersionUID, so the JVM derives one from the class
     * shape. Adding or removing a field changes that id, and bytes written before the change can
     * then no longer be read back.
     */
    public static class AppStartBean  implements Serializable{
        /**
         * ad_id : 7
         * ad_name : APP开屏页
         * ad_code :
         * link_url :
         * link_type : 0
         * banner_link_id : 1
         * key_name : 产品
         * key_value : 2
         * banner_link_path :
         * banner_link_name :
         * skip : 0
         * second : 5
         */

        private int ad_id;
        /**
         * String fields stay null unless set; nothing here turns null into an empty string.
         */
        private String ad_name;
        private String ad_code;
        private String link_url;
        /**
         * int fields default to 0 when never set, so a stored 0 cannot be told apart from an
         * absent value.
         */
        private int link_type;
        private int banner_link_id;
        private String key_name;
        private String key_value;
        private String banner_link_path;
        private String banner_link_name;
        private int skip;
        private int second;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public int getLink_type() {
            return link_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public int getBanner_link_id() {
            return banner_link_id;
        }

        public void setBanner_link_id(int banner_link_id) {
            this.banner_link_id = banner_link_id;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public String getKey_value() {
            return key_value;
        }

        public void setKey_value(String key_value) {
            this.key_value = key_value;
        }

        public String getBanner_link_path() {
            return banner_link_path;
        }

        public void setBanner_link_path(String banner_link_path) {
            this.banner_link_path = banner_link_path;
        }

        public String getBanner_link_name() {
            return banner_link_name;
        }

        public void setBanner_link_name(String banner_link_name) {
            this.banner_link_name = banner_link_name;
        }

        public int getSkip() {
            return skip;
        }

        public void setSkip(int skip) {
            this.skip = skip;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }
}
