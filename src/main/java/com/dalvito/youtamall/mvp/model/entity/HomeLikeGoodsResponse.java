/*
 * Reflectively filled page of goods. Each entry has an int id, names, two image links and three
 * prices as text. A missing goods_lists key leaves the list null.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.util.List;

/**
 * A page of goods (api/goods/goodsList).
 */
public class HomeLikeGoodsResponse {

    private List<GoodsListsBean> goods_lists;

    public List<GoodsListsBean> getGoods_lists() {
        return goods_lists;
    }

    public static class GoodsListsBean {
        private int goods_id;
        private String goods_name;
        private String goods_brief;
        /**
         * goods_thumb and original_img are separate keys, and either may be null on its own.
         */
        private String goods_thumb;
        private String original_img;
        /**
         * market_price, shop_price and vip_price stay Strings, so parse them before comparing.
         */
        private String market_price;
        private String shop_price;
        private String vip_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_brief() {
            return goods_brief;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getVip_price() {
            return vip_price;
        }
    }
}
