/*
 * Reflectively filled home page with eight top-level keys: seven lists of nested beans plus one
 * background image string. Each bean matches its JSON object key for key. An absent key leaves
 * that list null, so each list must be checked before use. The linked beans (banners, navs, ads)
 * share link fields but not all the same key names.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.util.List;

/**
 * The home page (api/index/index).
 */
public class IndexResponse {

    /**
     * List order follows the JSON array. An empty array gives an empty list, and a missing key
     * gives null.
     */
    private List<TopCatBean> top_cat;
    private List<BannersBean> banners;
    private List<NavsBean> navs;
    private List<IndexAdBean> index_ad;
    private List<ToutiaoBean> toutiao;
    private List<FarmBean> farm;
    private List<TopGoodsBean> top_goods;
    /**
     * A single image link, not a list; null when absent.
     */
    private String top_goods_bg;

    public List<TopCatBean> getTop_cat() {
        return top_cat;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<NavsBean> getNavs() {
        return navs;
    }

    public List<IndexAdBean> getIndex_ad() {
        return index_ad;
    }

    public List<ToutiaoBean> getToutiao() {
        return toutiao;
    }

    public List<FarmBean> getFarm() {
        return farm;
    }

    public List<TopGoodsBean> getTop_goods() {
        return top_goods;
    }

    public String getTop_goods_bg() {
        return top_goods_bg;
    }

    /**
     * cat_id is an int here but a String in FindTitleResponse.CatBean, so the two beans cannot
     * share code.
     */
    public static class TopCatBean {
        private int cat_id;
        private String cat_name;

        public int getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }
    }

    /**
     * link_type, link_url, banner_link_id, key_name and key_value are kept side by side. link_type
     * and banner_link_id are ints that read 0 when absent, and key_name with key_value form a text
     * pair.
     */
    public static class BannersBean {
        private String ad_code;
        private String ad_name;
        private int link_type;
        private String link_url;
        private int banner_link_id;
        private String key_name;
        private String key_value;

        public String getAd_code() {
            return ad_code;
        }

        public String getAd_name() {
            return ad_name;
        }

        public int getLink_type() {
            return link_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public int getBanner_link_id() {
            return banner_link_id;
        }

        public String getKey_name() {
            return key_name;
        }

        public String getKey_value() {
            return key_value;
        }
    }

    /**
     * Same link fields as BannersBean, but the picture key is img_url and the label key is name.
     */
    public static class NavsBean {
        private String img_url;
        private String name;
        private int link_type;
        private String link_url;
        private int banner_link_id;
        private String key_name;
        private String key_value;

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public int getLink_type() {
            return link_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public int getBanner_link_id() {
            return banner_link_id;
        }

        public String getKey_name() {
            return key_name;
        }

        public String getKey_value() {
            return key_value;
        }
    }

    /**
     * Like BannersBean, except the target key is ad_link instead of link_url; code handling both
     * beans must call the matching getter.
     */
    public static class IndexAdBean {
        private String ad_code;
        private String ad_name;
        private int link_type;
        private String ad_link;
        private int banner_link_id;
        private String key_name;
        private String key_value;

        public String getAd_code() {
            return ad_code;
        }

        public String getAd_name() {
            return ad_name;
        }

        public int getLink_type() {
            return link_type;
        }

        public String getAd_link() {
            return ad_link;
        }

        public int getBanner_link_id() {
            return banner_link_id;
        }

        public String getKey_name() {
            return key_name;
        }

        public String getKey_value() {
            return key_value;
        }
    }

    /**
     * Headline rows; article_id arrives as text, so convert it before any numeric use.
     */
    public static class ToutiaoBean {
        private String article_id;
        private String title;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * tit and tit_k are separate JSON keys kept under their short names, and vip_price is text.
     */
    public static class TopGoodsBean {
        private int goods_id;
        private String goods_name;
        private String original_img;
        private String vip_price;
        private String tit;
        private String tit_k;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getTit() {
            return tit;
        }

        public String getTit_k() {
            return tit_k;
        }
    }

    /**
     * Farm block of the home page. keywords here is one String, unlike FarmListResponse where it
     * is a list, and video_img_url exists only in this bean.
     */
    public static class FarmBean {
        private String title;
        private String tit;
        private String tit_k;
        private String keywords;
        /**
         * type is an int and reads 0 when the key is absent.
         */
        private int type;
        /**
         * file_url, video_url and video_img_url are independent, and any of them may be null when
         * its key is missing.
         */
        private String file_url;
        private String video_url;
        private String video_img_url;
        private String article_url;
        /**
         * Nested goods list; null when the key is absent.
         */
        private List<GoodsListBean> goods_list;

        public String getTitle() {
            return title;
        }

        public String getTit() {
            return tit;
        }

        public String getTit_k() {
            return tit_k;
        }

        public String getKeywords() {
            return keywords;
        }

        public int getType() {
            return type;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_img_url() {
            return video_img_url;
        }

        public String getArticle_url() {
            return article_url;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Lighter than the other goods beans: only id, name and original_img, with no price.
         */
        public static class GoodsListBean {
            private int goods_id;
            private String goods_name;
            private String original_img;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getOriginal_img() {
                return original_img;
            }
        }
    }
}
