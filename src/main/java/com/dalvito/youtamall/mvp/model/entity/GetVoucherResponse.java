/*
 * Reflectively filled list of coupons for one goods; field names match the JSON keys.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.util.List;

/**
 * Coupons that can be claimed for one goods.
 */
public class GetVoucherResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String coupon_name;
        /**
         * Amounts are text, for example "5.00", so parse them before comparing with an order
         * total.
         */
        private String amount;
        private String initial_amount;
        /**
         * is_vip and status are Strings, so compare them with equals on the exact text, not as
         * booleans or numbers.
         */
        private String is_vip;
        private String status;
        private String description;

        public int getId() {
            return id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getInitial_amount() {
            return initial_amount;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }
    }
}
