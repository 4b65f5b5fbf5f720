/*
 * Reflectively filled answer for a WeChat payment: the order id plus the pay_info object carrying
 * the fields a WeChat Pay request needs.
 */
package com.dalvito.youtamall.mvp.model.entity.pay;

/**
 * The order and the WeChat Pay request data for it.
 */
public class PayWxResponse {

    private String order_id;
    /**
     * Null when pay_info is absent, so check it before reading its fields.
     */
    private PayInfoBean pay_info;

    public String getOrder_id() {
        return order_id;
    }

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    public static class PayInfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is parsed as a long while the other five fields are text; an absent key reads
         * 0.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
