/*
 * Holds the building-type list from a response: data wraps buildingTypeRespList, and each entry
 * has a name, a string id, a string sort key and an isShow flag that its own comment marks as the
 * selected state.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class BuildingTypeResult  extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<BuildingTypeRespList> buildingTypeRespList;

        public List<BuildingTypeRespList> getBuildingTypeRespList() {
            return buildingTypeRespList;
        }

        public void setBuildingTypeRespList(List<BuildingTypeRespList> buildingTypeRespList) {
            this.buildingTypeRespList = buildingTypeRespList;
        }
    }

    public static class BuildingTypeRespList {
        private String buildTypeName;
        private String id;
        /**
         * sort is text, so ordering by it compares characters: "10" comes before "9".
         */
        private String sort;
         /*是否选中*/
        private boolean isShow;

        public String getBuildTypeName() {
            return buildTypeName;
        }

        public String getId() {
            return id;
        }

        public String getSort() {
            return sort;
        }

        /**
         * The field isShow is reached through isShow and setShow, so under JavaBeans naming the
         * property is called show.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setBuildTypeName(String buildTypeName) {
            this.buildTypeName = buildTypeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
