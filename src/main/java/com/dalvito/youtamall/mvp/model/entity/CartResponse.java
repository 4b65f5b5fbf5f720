/*
 * Holds a list of cart line entries, each a flat set of public fields plus an isCheck flag that
 * starts false.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.util.List;

public class CartResponse {

    public List<CartListBean> cart_list;

    public static class CartListBean {

        public int rec_id;
        public int goods_id;
        public int product_id;
        public int goods_price_type;
        public String goods_sn;
        public String goods_name;
        public int goods_number;
        public String goods_price;
        public String goods_attr;
        public String goods_attr_id;
        public int type;
        public String type_info;
        public String add_time;
        public String original_img;
        public String goods_thumb;
        /**
         * Starts false on every new entry and is local selection state kept beside the entry's
         * data fields.
         */
        public boolean isCheck = false;

    }
}
