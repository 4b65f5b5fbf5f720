/*
 * Holder whose data object carries four prices as doubles, the only price bean in this package
 * that does not use text.
 */
package com.dalvito.youtamall.mvp.model.entity;

/**
 * Price of a goods for the picked attributes (api/goods/goods_price).
 */
public class GoodsPriceResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent key leaves 0.0, the same as a real zero. Format to two decimals for display,
         * since 0.1 + 0.2 prints as 0.30000000000000004.
         */
        private double finale_price;
        private double sum_finale_price;
        private double vip_price;
        private double promote_price;

        public double getFinale_price() {
            return finale_price;
        }

        public double getSum_finale_price() {
            return sum_finale_price;
        }

        public double getVip_price() {
            return vip_price;
        }

        public double getPromote_price() {
            return promote_price;
        }
    }
}
