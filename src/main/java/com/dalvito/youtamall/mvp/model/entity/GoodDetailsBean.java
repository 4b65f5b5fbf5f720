/*
 * Builds a goods detail record by hand from an org.json JSONObject. parse copies each scalar with
 * opt* getters, so missing keys become 0 or the empty string instead of throwing. It then hands
 * the godos_attr object to GoodsAttrBean.parse and each goods_comment element to
 * GoodsComment.parse. Comments build up in a list created with the bean, and godos_attr is
 * replaced only when that key holds an object. toString flattens all fields, nested ones included,
 * into one line.
 */
package com.dalvito.youtamall.mvp.model.entity;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodDetailsBean {

    /**
     * goods_id : 974
     * cat_id : 212
     * goods_name : A4BV8155/93 米家特色烧烤机
     * goods_brief : 五首 点餐机
     * goods_desc : /data/editor/image/20170703/20170703090817851746.jpg
     * goods_number : 0
     */

    public int goods_id;
    public int cat_id;
    public String goods_name;
    public String goods_brief;
    /**
     * market_price, shop_price and vip_price keep the text optString returns, so a numeric JSON
     * value arrives in string form and no rounding or formatting is applied here.
     */
    public String market_price;      //市场价格
    public String shop_price;
    public String goods_thumb;
    public String goods_desc;
    public int goods_number;
    public String original_img;
    public double promote_price;      //促销价，0表示没有促销或不享受优惠
    public double promote_start_date; //促销开始时间
    public double promote_end_date;   //促销结束时间
    public int is_promote;      //是否促销
    public long is_promote_end;//是否促销过期
    public String vip_price;
    public String user_is_vip;    //该用户是否是VIP用户 可享受商品VIP价
    public String tel;
    public int comment_count;

    /**
     * Stays null when the source has no godos_attr object, so readers must null-check it; the key
     * spelling must match the JSON exactly.
     */
    public GoodsAttrBean godos_attr;
    /**
     * Created empty with the bean and only ever appended to, so a second parse call adds the same
     * comments again after the first set.
     */
    public List<GoodsComment> goods_comment = new ArrayList<>();

    /**
     * Comment entry filled by parse with int ids;
     * GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean holds the same keys as Strings.
     */
    public static class GoodsComment {


        /**
         * comment_id : 134--评论id 调用查看单个评论接口会用到
         * comment_type : 0
         * id_value : 847
         * comment_rank : 5
         * hide_username : 0
         * add_time : 2017-11-16 17:41:12
         * content : 测试审核？
         * user_id : 95724
         */

        public int comment_id;
        public int comment_type;
        public int id_value;
        public String user_name;
        public int comment_rank;
        public int hide_username;
        public String add_time;
        public String content;
        public int user_id;
        public String user_headimg;

        /**
         * A null object leaves every field at its default. Otherwise optInt yields 0 and optString
         * the empty string for missing keys, and optInt also converts a numeric string such as
         * "134" to 134.
         */
        public void parse(@NonNull JSONObject jsonObject) {
            if (jsonObject != null) {
                comment_id = jsonObject.optInt("comment_id");
                comment_type = jsonObject.optInt("comment_type");
                id_value = jsonObject.optInt("id_value");
                user_name = jsonObject.optString("user_name");
                comment_rank = jsonObject.optInt("comment_rank");
                hide_username = jsonObject.optInt("hide_username");
                add_time = jsonObject.optString("add_time");
                content = jsonObject.optString("content");
                user_id = jsonObject.optInt("user_id");
                user_headimg = jsonObject.optString("user_headimg");
            }
        }

    }

    /*
    *
    "goods_id": "974",
    "cat_id": "212",
    "goods_name": "A4BV8155/93 米家特色烧烤机",
    "goods_brief": "五首 点餐机",
    "goods_desc": "/data/editor/image/20170703/20170703090817851746.jpg",
    "goods_number": 0,
    "godos_attr": {
                    "213": [
                        {
                            "goods_attr_id": 2288,
                            "goods_id": 974,
                            "attr_id": 213,
                            "attr_value": "50cm米家",
                            "attr_price": "+2.00",
                            "attr_name": "尺寸"
                        }
                    ],
                    "214": [
                        {
                            "goods_attr_id": 2289,
                            "goods_id": 974,
                            "attr_id": 214,
                            "attr_value": "烧烤机",
                            "attr_price": "+2.00",
                            "attr_name": "颜色"
                        },
                        {
                            "goods_attr_id": 2290,
                            "goods_id": 974,
                            "attr_id": 214,
                            "attr_value": "烧烤机",
                            "attr_price": "+1.00",
                            "attr_name": "颜色"
                        }
                    ]
                },
    */

    public void parse(@NonNull JSONObject jsonObject) {
        // A null argument makes the call a no-op and leaves all fields as they were. optJSONObject
        // returns null when goods_detail is missing or is not an object.
        if (jsonObject != null) {
            // The 0 defaults stop absent or non-numeric values from throwing; ids sent as strings,
            // such as "974" in the sample, are converted by optInt to 974.
            goods_id = jsonObject.optInt("goods_id", 0);
            cat_id = jsonObject.optInt("cat_id", 0);
            goods_name = jsonObject.optString("goods_name");
            goods_brief = jsonObject.optString("goods_brief");
            market_price = jsonObject.optString("market_price");
            shop_price = jsonObject.optString("shop_price");
            goods_thumb = jsonObject.optString("goods_thumb");
            goods_desc = jsonObject.optString("goods_desc");
            goods_number = jsonObject.optInt("goods_number", 0);
            original_img = jsonObject.optString("original_img");
            user_is_vip = jsonObject.optString("user_is_vip");
            promote_price = jsonObject.optDouble("promote_price", 0);
            promote_start_date = jsonObject.optDouble("promote_start_date", 0);
            promote_end_date = jsonObject.optDouble("promote_end_date", 0);
            is_promote = jsonObject.optInt("is_promote", 0);
            is_promote_end = jsonObject.optLong("is_promote_end", 0);
            vip_price = jsonObject.optString("vip_price");
            tel = jsonObject.optString("tel");
            comment_count = jsonObject.optInt("comment_count", 0);
            // Both calls return null when the key is absent or holds another type; the null check
            // below and parseProducts both handle that.
            JSONObject godosbean = jsonObject.optJSONObject("godos_attr");
            JSONArray products = jsonObject.optJSONArray("goods_comment");
            if (godosbean != null) {
                godos_attr = new GoodsAttrBean();
                godos_attr.parse(godosbean);
            }
            parseProducts(products);
        }
    }

    @Override
    public String toString() {
        // godos_attr and each comment are printed through their own toString, which neither nested
        // class overrides, so they appear as class-name and hash strings.
        return "GoodDetailsBean{" +
                "goods_id=" + goods_id +
                ", cat_id=" + cat_id +
                ", goods_name='" + goods_name + '\'' +
                ", goods_brief='" + goods_brief + '\'' +
                ", market_price='" + market_price + '\'' +
                ", shop_price='" + shop_price + '\'' +
                ", goods_thumb='" + goods_thumb + '\'' +
                ", goods_desc='" + goods_desc + '\'' +
                ", goods_number=" + goods_number +
                ", original_img=" + original_img +
                ", promote_price=" + promote_price +
                ", promote_start_date=" + promote_start_date +
                ", promote_end_date=" + promote_end_date +
                ", is_promote=" + is_promote +
                ", is_promote_end=" + is_promote_end +
                ", vip_price='" + vip_price + '\'' +
                ", godos_attr=" + godos_attr +
                ", goods_comment=" + goods_comment +
                ", tel='" + tel + '\'' +
                ", comment_count=" + comment_count +
                '}';
    }

    /**
     * Wraps each array element in a new GoodsComment and appends it. An element that is not an
     * object gives null from optJSONObject, so its GoodsComment keeps default values but is still
     * added. For example, a three-element array adds three entries.
     */
    private void parseProducts(@NonNull JSONArray products) {
        if (products != null && products.length() > 0) {
            int leng = products.length();
            for (int i = 0; i < leng; i++) {
                GoodsComment goodsComment = new GoodsComment();
                JSONObject jsonObject = products.optJSONObject(i);
                goodsComment.parse(jsonObject);
                goods_comment.add(goodsComment);
            }
        }
    }
}
