/*
 * Single-field holder for a rec_id value, kept as a String.
 */
package com.dalvito.youtamall.mvp.model.entity;

public class AddShopCartResponse {

    /**
     * rec_id : 50
     */

    public String rec_id;

}
