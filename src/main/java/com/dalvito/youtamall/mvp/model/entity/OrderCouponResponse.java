/*
 * Flat coupon record. Apart from the int ids, amounts and times are kept as strings, and isSelect
 * starts false as local selection state.
 */
package com.dalvito.youtamall.mvp.model.entity;

public class OrderCouponResponse {

    /**
     * id : 3
     * coupon_id : 10
     * coupon_name : 面额为10的优惠券
     * coupon_type : 2
     * initial_amount : 10.00
     * amount : 10
     * description :
     * type_id : 1
     * end_time : 1513958662
     */

    public int id;
    public int coupon_id;
    public String coupon_name;
    public String coupon_type;
    public String initial_amount;
    public String amount;
    public String description;
    public String type_id;
    public String end_time;
    public boolean isSelect = false;
}
