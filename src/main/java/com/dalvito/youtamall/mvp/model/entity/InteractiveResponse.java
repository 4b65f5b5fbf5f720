/*
 * Flat holder for a bridge message: twelve String fields with no setters, filled reflectively, so
 * each name must match its JSON key.
 */
package com.dalvito.youtamall.mvp.model.entity;

/**
 * A message from the web page to the app (the JavaScript bridge), parsed from JSON.
 */
public class InteractiveResponse {

    private String jump_type;
    private String url;
    /**
     * Keys mix styles (appPage, shareURL, jump_type), and renaming any field stops it from being
     * parsed.
     */
    private String appPage;
    private String title;
    private String paycode;
    private String orderid;
    private String shareURL;
    private String img_url;
    private String des;
    /**
     * A flag held as text. Compare it with equals on the exact string, and treat null as not sent.
     */
    private String isHidenNav;
    private String tel;
    private String til;

    public String getJump_type() {
        return jump_type;
    }

    public String getUrl() {
        return url;
    }

    public String getAppPage() {
        return appPage;
    }

    public String getTitle() {
        return title;
    }

    public String getPaycode() {
        return paycode;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getShareURL() {
        return shareURL;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getDes() {
        return des;
    }

    public String getIsHidenNav() {
        return isHidenNav;
    }

    public String getTel() {
        return tel;
    }

    public String getTil() {
        return til;
    }
}
