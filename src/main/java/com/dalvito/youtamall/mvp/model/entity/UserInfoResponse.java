/*
 * Nests the profile data in user_info: identity and VIP fields, a share block, and three menu
 * lists grouped under user_navs. All three menu lists use one entry type, OrderNavsBean, so
 * account and more entries have the same shape as order entries. All fields are public and carry
 * no logic.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.util.List;

public class UserInfoResponse {

    public UserInfoBean user_info;

    public static class UserInfoBean {
        public UserNavsBean user_navs;
        public String user_number;
        public String user_qrcode;
        public int user_id;
        public String mobile_phone;
        public String user_name;
        public String headimgurl;
        /**
         * is_vip is an int here, while LoginResponse holds is_vip as a String.
         */
        public int is_vip;
        public String vip_image;
        public String become_vip_link;
        public ShareBean share;

        public static class UserNavsBean {
            public List<OrderNavsBean> account_navs;
            public List<OrderNavsBean> more_navs;
            public List<OrderNavsBean> order_navs;

            /**
             * code holds one of the text identifiers given in the field notes, and num is an int
             * that stays 0 unless it is filled.
             */
            public static class OrderNavsBean {
                /**
                 * id:菜单ID
                 * num: 标识数量，后期开发特殊性需求待定
                 * link_url:跳转地址
                 * img_url:图标地址
                 * code:标识类型
                 * name:标识名称
                 * 标识类型说明：
                 * waitpay ：等待支付  order_status=0 and pay_status=0
                 * wait_receive：等待收货 shipping_status=1
                 * wait_evaluate：等待评价 shipping_status=2
                 * bind_number：绑定账号
                 * wallet：我的钱包
                 * coupon：优惠券
                 * complain：意见反馈
                 * more：更多
                 */
                public int id;
                public int num;
                public String link_url;
                public String img_url;
                public String code;
                public String name;
            }
        }

        public static class ShareBean {
            /**
             * title : 分享给好友赚百分30奖金
             * desc : 长按二维码
             */

            public String link;
            public String title;
            public String desc;
            public String imgUrl;
        }
    }

}
