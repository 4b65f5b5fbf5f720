package com.dalvito.youtamall.mvp.model.entity.pay;

/**
 * The order and the Alipay order string for it.
 */
public class PayZfbResponse {

    private String order_id;
    private String pay_info;

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_info() {
        return pay_info;
    }
}
