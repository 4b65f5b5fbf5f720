/*
 * Holds a list of saved addresses. The wrapper and each entry implement Serializable, so the whole
 * list can go through Java serialization together.
 */
package com.dalvito.youtamall.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class UserAddressResponse implements Serializable {

    public List<UserAddressBean> list;

    /**
     * Each region level is stored twice, as an int id and as a *_name string, and nothing here
     * keeps the two in agreement.
     */
    public static class UserAddressBean implements Serializable {
        /**
         * address_id : 73935
         * address_name : 公司
         * consignee :
         * email :
         * country : 1
         * province : 1
         * city : 2
         * district : 28
         * address :
         * zipcode :
         * tel :
         * mobile :
         * sign_building : 玄关
         * best_time :
         */

        public int address_id;
        public String address_name;
        public int user_id;
        public String consignee;
        public String email;
        public int country;
        public int province;
        public int city;
        public String city_name;
        public int district;
        public String district_name;
        public String address;
        public String zipcode;
        public String tel;
        public String mobile;
        public String sign_building;
        public String best_time;
        /**
         * is_default and update_time are plain ints; isSelect starts false as local state and is
         * serialized along with the rest.
         */
        public int is_default;
        public int update_time;
        public String country_name;
        public String province_name;
        public boolean isSelect = false;
    }
}
