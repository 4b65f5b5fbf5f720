/*
 * Plain data holder for an article page. Its fields have no setters and are filled reflectively
 * from JSON, so each field name must match its JSON key exactly. ListBean also feeds a multi-type
 * list adapter through MultiItemEntity.
 */
package com.dalvito.youtamall.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of articles (api/Article/articlebest, articlelist). Sent with code, msg and data at the
 * top, but not read through BaseResponse.
 */
public class ArticlebestResponse {

    /**
     * Kept here instead of in BaseResponse, so callers check getCode() on this object; a missing
     * key leaves 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each row carries two kinds: type comes from the server, while itemType is what the
         * adapter reads through getItemType().
         */
        public static class ListBean implements MultiItemEntity {
            private int type;
            private String title;
            private String click_count;
            private String likenum;
            private String comments;
            private String file_url;
            private String video_url;
            private String article_url;
            /**
             * Layout chosen on the device, not sent by the server.
             */
            private transient int itemType;

            /**
             * Returns 0 until setItemType is called, so the code that builds the list must set
             * each row's itemType after parsing. Because the field is transient, the parser
             * neither reads nor writes it.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getClick_count() {
                return click_count;
            }

            public String getLikenum() {
                return likenum;
            }

            public String getComments() {
                return comments;
            }

            public String getFile_url() {
                return file_url;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getArticle_url() {
                return article_url;
            }
        }
    }
}
