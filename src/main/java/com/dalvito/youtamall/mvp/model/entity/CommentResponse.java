/*
 * Holds a list of comments typed as GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean, whose
 * ids are Strings; the nested GoodsComment class, with int ids, is a separate type.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.util.List;

public class CommentResponse {


    public List<GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean> goods_comment;

    public static class GoodsComment {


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
    }
}
