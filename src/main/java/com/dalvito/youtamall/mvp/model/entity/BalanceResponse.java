package com.dalvito.youtamall.mvp.model.entity;

/**
 * Answer of a balance payment: the order that was created.
 */
public class BalanceResponse {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
