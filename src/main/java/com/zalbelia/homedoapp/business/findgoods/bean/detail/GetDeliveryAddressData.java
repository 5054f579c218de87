/*
 * Serializable list of address entries, each with a numeric id, a name, a parent id string and a
 * checked flag. The list and every entry field can be replaced through setters.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;
import java.util.List;

public class GetDeliveryAddressData implements Serializable {
    private List<GetDeliveryAddressData.DataBean> data;

    public List<GetDeliveryAddressData.DataBean> getData() {
        return data;
    }

    public void setData(List<GetDeliveryAddressData.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A long that defaults to 0 when never set, while parentId is a String.
         */
        private long id;
        private String name;
        private String parentId;
        /**
         * Defaults to false and changes only through setChecked.
         */
        private boolean checked;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }
}
