/*
 * Turns a JSON object whose values are arrays of attribute entries into a list of groups, one
 * inner list for each non-empty array. parse walks the keys, parseProducts builds one group from
 * one array, and GoodsAttrLei.parse fills each entry. The keys themselves are dropped, so a group
 * is identified only by the attr_id inside its entries.
 */
package com.dalvito.youtamall.mvp.model.entity;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsAttrBean {

    /**
     * Each parse call appends. For key "213" with one entry and key "214" with two, guige ends
     * with two lists of sizes 1 and 2, in the order the key iterator gives.
     */
    public List<List<GoodsAttrLei>> guige = new ArrayList<>();


    public void parse(@NonNull JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    JSONArray products = jsonObject.optJSONArray(key);
                    parseProducts(products);
                }
            } catch (Exception e) {
                // Any exception during the walk is printed and swallowed, leaving guige with the
                // groups added before it.
                e.printStackTrace();
            }

        }
    }

    private void parseProducts(@NonNull JSONArray products) {
        if (products != null && products.length() > 0) {
            List<GoodsAttrLei> lei = new ArrayList<>();
            int leng = products.length();
            for (int i = 0; i < leng; i++) {
                GoodsAttrLei goodsAttrLei = new GoodsAttrLei();
                JSONObject jsonObject = products.optJSONObject(i);
                goodsAttrLei.parse(jsonObject);
                lei.add(goodsAttrLei);
            }
            guige.add(lei);
        }
    }


    public static class GoodsAttrLei {
        public int goods_attr_id;
        public int goods_id;
        public int attr_id;
        public String attr_value;
        public String attr_price;
        public String attr_name;
        public boolean isSelect;

        public void parse(@NonNull JSONObject jsonObject) {
            if (jsonObject != null) {
                goods_attr_id = jsonObject.optInt("goods_attr_id");
                goods_id = jsonObject.optInt("goods_id");
                attr_id = jsonObject.optInt("attr_id");
                attr_value = jsonObject.optString("attr_value");
                attr_price = jsonObject.optString("attr_price");
                attr_name = jsonObject.optString("attr_name");
            }
        }
    }
}
