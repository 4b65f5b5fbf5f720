/*
 * Holds one check_order_url string behind a getter and setter; it stays null unless set.
 */
package com.dalvito.youtamall.mvp.model.entity;

/**
 * @ Describe:检测url
 **/
public class OrderCheckResponse {


    private String check_order_url;

    public String getCheck_order_url() {
        return check_order_url;
    }

    public void setCheck_order_url(String check_order_url) {
        this.check_order_url = check_order_url;
    }

}
