/*
 * Mirrors the goods detail payload as plain public fields for Gson mapping, with @SerializedName
 * binding the numeric JSON keys "213" and "214" to Java fields. A goods_detail object sits beside
 * a list of gallery images. The detail carries attribute groups and a list of comments. No parsing
 * logic lives here.
 */
package com.dalvito.youtamall.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodDetailsResponse {

    public GoodsDetailBean goods_detail;
    public List<GoodsGalleryBean> goods_gallery;

    public static class GoodsDetailBean {
        /**
         * goods_id : 971
         * cat_id : 212
         * goods_name : A9BU5612/93 米家特色加热锅（清汤）
         * goods_brief : A9BU5612/93米家特色加热锅（清汤）
         * market_price : 3336.00
         * shop_price : 1600.00
         * goods_desc : /data/editor/image/20170906/20170906165504483011.jpg
         * goods_number : 1
         * vip_price : 1568.00
         * godos_attr : {"213":[{"attr_id":"213","attr_value":"100cm米家","attr_price":"+0.00","attr_name":"尺寸"}],"214":[{"attr_id":"214","attr_value":"清汤锅","attr_price":"+0.00","attr_name":"颜色"}]}
         */

        public int goods_id;
        public int cat_id;
        public String goods_name;
        public String goods_brief;
        public String market_price;
        public String shop_price;
        public String goods_thumb;
        public String goods_desc;
        public int goods_number;
        public String vip_price;
        public GodosAttrBean godos_attr;
        public String original_img;
        public int comment_count;
        public List<GoodsCommentBean> goods_comment;

        public static class GodosAttrBean {
            /**
             * Only the keys "213" and "214" are bound; Gson skips any other key in godos_attr, and
             * a missing key leaves its list null.
             */
            @SerializedName(value = "213")
            public List<GoodsBean> _$213;
            @SerializedName(value = "214")
            public List<GoodsBean> _$214;

            /**
             * isSelect starts false and is local state. The ids are ints even though the sample
             * shows attr_id as the string "213"; Gson converts such text when it is numeric.
             */
            public static class GoodsBean {
                /**
                 * attr_id : 213
                 * attr_value : 100cm米家
                 * attr_price : +0.00
                 * attr_name : 尺寸
                 */

                public int attr_id;
                public String attr_value;
                public String attr_price;
                public String attr_name;
                public boolean isSelect;
                public int goods_id;
                public int goods_attr_id;

            }
        }

        /**
         * Ids and flags here are Strings, unlike GoodDetailsBean.GoodsComment, so a comment_id of
         * 133 arrives as "133" and must be compared with equals.
         */
        public static class GoodsCommentBean {
            /**
             * comment_id : 133
             * comment_type : 0
             * id_value : 971
             * comment_rank : 1
             * hide_username : 0
             * add_time : 2017-09-19 12:50:55
             * content :
             */

            public String comment_id;
            public String comment_type;
            public String id_value;
            public String user_name;
            public int comment_rank;
            public String hide_username;
            public String add_time;
            public String content;
            public String user_id;
            public String user_headimg;
        }
    }

    public static class GoodsGalleryBean {
        /**
         * img_id : 36032
         * thumb_url :
         */

        public int img_id;
        public String thumb_url;
        public String img_original;
    }

}
