/*
 * Reflectively filled snapshot of an order before it is placed: the cart lines, the delivery
 * consignee, formatted totals, the payment codes on offer and the user's money. Every field name
 * is its JSON key. All amounts arrive as text, so nothing here computes a price.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.util.List;

/**
 * The order to confirm (api/flow/checkOut).
 */
public class FirmOrderResponse {

    private List<CartGoodsBean> cart_goods;
    /**
     * Left null when the answer has no consignee key, so check it before reading any address
     * field.
     */
    private ConsigneeBean consignee;
    private TotalBean total;
    private List<PaymentBean> payment;
    /**
     * The balance arrives as text, like the totals.
     */
    private String user_money;

    public List<CartGoodsBean> getCart_goods() {
        return cart_goods;
    }

    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public TotalBean getTotal() {
        return total;
    }

    public List<PaymentBean> getPayment() {
        return payment;
    }

    public String getUser_money() {
        return user_money;
    }

    public static class CartGoodsBean {
        /**
         * Two separate int ids on one cart line; a missing key gives 0 for either.
         */
        private int rec_id;
        private int goods_id;
        private String goods_name;
        private String goods_attr;
        private String goods_price;
        /**
         * goods_number is a String, for example "2", so convert it with Integer.parseInt before
         * counting.
         */
        private String goods_number;
        private String original_img;

        public int getRec_id() {
            return rec_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getOriginal_img() {
            return original_img;
        }
    }

    public static class ConsigneeBean {
        /**
         * An absent address_id reads 0, so 0 cannot be told apart from a real id of zero.
         */
        private int address_id;
        private String consignee;
        private String mobile;
        private String country_name;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;

        public int getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Formatted strings meant for display. The field names keep the JSON spelling (formated,
     * chajia), so renaming them stops those keys from being parsed.
     */
    public static class TotalBean {
        private String shop_price_formated;
        private String vip_chajia;
        private String amount_formated;

        public String getShop_price_formated() {
            return shop_price_formated;
        }

        public String getVip_chajia() {
            return vip_chajia;
        }

        public String getAmount_formated() {
            return amount_formated;
        }
    }

    /**
     * The class keeps only pay_code; any other keys of a payment entry are not kept.
     */
    public static class PaymentBean {
        private String pay_code;

        public String getPay_code() {
            return pay_code;
        }
    }
}
