/*
 * Holder for the list of find-page categories, filled reflectively from JSON keys.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Article categories of the find page.
 */
public class FindTitleResponse {

    private List<CatBean> cat;

    public List<CatBean> getCat() {
        return cat;
    }

    /**
     * Serializable so that a category can travel in an Intent or Bundle; cat_id stays a String.
     */
    public static class CatBean implements Serializable {
        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }
    }
}
