/*
 * Holds a flat list of regions; each links to its parent by parent_id and shows region_name as its
 * picker text.
 */
package com.dalvito.youtamall.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * @ Describe:所有省市区
 **/
public class RegionAllResponse {

    public List<RegionListResponse> list;

    public static class RegionListResponse implements IPickerViewData {
        /**
         * region_id : 1
         * region_name : 北京
         * region_type : 0
         * agency_id : 0
         * parent_id : 0
         */

        public int region_id;
        public String region_name;
        public int parent_id;

        /**
         * Returns region_name unchanged, which is null when it has not been set.
         */
        @Override
        public String getPickerViewText() {
            return region_name;
        }
    }

}
