package com.dalvito.youtamall.mvp.model.request;

/**
 * One order line as sent (in a JSON list) to ask which coupons fit the order.
 */
public class OrderRequest {

    public String count;
    public int goods_id;
    public String price;
}
