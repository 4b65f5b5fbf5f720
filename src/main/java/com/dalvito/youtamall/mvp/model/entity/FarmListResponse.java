/*
 * Reflectively filled holder for a farm page: a list of farm entries, each with text, media links
 * and its own list of goods. Every field name is its JSON key. An absent key leaves lists and
 * strings null and ints 0, so callers should null-check lists before iterating.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.util.List;

/**
 * A page of farms (api/Farm/farm_index, api/Farm/article_search).
 */
public class FarmListResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        /**
         * A JSON array of strings here, whereas IndexResponse.FarmBean holds keywords as a single
         * String; the two are not interchangeable.
         */
        private List<String> keywords;
        private String file_url;
        private String video_url;
        private int type;
        private String article_url;
        private List<GoodsListBean> goods_list;

        public String getTitle() {
            return title;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getType() {
            return type;
        }

        public String getArticle_url() {
            return article_url;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Prices are kept as the server's text, for example "12.50", so parse them before any
         * arithmetic.
         */
        public static class GoodsListBean {
            /**
             * goods_id is an int, unlike the String ids in FindTitleResponse.
             */
            private int goods_id;
            private String goods_name;
            private String goods_brief;
            private String goods_thumb;
            private String goods_vip_price;
            private String shop_price;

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

            public String getGoods_vip_price() {
                return goods_vip_price;
            }

            public String getShop_price() {
                return shop_price;
            }
        }
    }
}
