/*
 * Parses a whole response string in the constructor. It reads code and msg from the top level,
 * then, inside data, passes goods_detail to GoodDetailsBean.parse and each goods_gallery element
 * to GoodsGalleryBean.parse. details and goods_gallery are created before the constructor body
 * runs, so both are non-null even when data is missing.
 */
package com.dalvito.youtamall.mvp.model.entity;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailsBean {

    public int code; //1成功;0失败
    public String msg;
    public GoodDetailsBean details = new GoodDetailsBean();
    public List<GoodsGalleryBean> goods_gallery = new ArrayList<>();

    public ShopDetailsBean(String jsonStr) throws JSONException {
        // Malformed text makes the JSONObject constructor throw JSONException, which reaches the
        // caller, so no object is returned.
        JSONObject jsonObject = new JSONObject(jsonStr);
        if (jsonObject != null) {
            // A missing or non-numeric code falls back to 0.
            code = jsonObject.optInt("code", 0);
            msg = jsonObject.optString("msg");
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                JSONObject goodsJson = data.optJSONObject("goods_detail");
                details.parse(goodsJson);
                JSONArray products = data.optJSONArray("goods_gallery");
                parseProducts(products);
            }
        }

    }


    public static class GoodsGalleryBean {
        /**
         * img_id : 36031
         * thumb_url :
         */

        public int img_id;
        public String thumb_url;
        public String img_original;

        public void parse(@NonNull JSONObject jsonObject) {
            if (jsonObject != null) {
                img_id = jsonObject.optInt("img_id");
                thumb_url = jsonObject.optString("thumb_url");
                img_original = jsonObject.optString("img_original");
            }
        }
    }


    private void parseProducts(@NonNull JSONArray products) {
        // A non-object element still adds a GoodsGalleryBean with default fields, because its
        // parse ignores null.
        if (products != null && products.length() > 0) {
            int leng = products.length();
            for (int i = 0; i < leng; i++) {
                GoodsGalleryBean gg = new GoodsGalleryBean();
                JSONObject jsonObject = products.optJSONObject(i);
                gg.parse(jsonObject);
                goods_gallery.add(gg);
            }

        }
    }
}
