/*
 * Holds the ability list returned by a request: the result adds a data field to NewBaseHttpResult,
 * and data wraps the list of ItemList entries, each with an id, a name and two flags.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AbilityResult  extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays null until set; getList hands back the same list, so edits through it change this
         * bean.
         */
        private List<ItemList> list;

        public List<ItemList> getList() {
            return list;
        }

        public void setList(List<ItemList> list) {
            this.list = list;
        }
    }

    public static class ItemList {
        private long abilityId;
        private String abilityName;
        /**
         * selected has a setter like every field here, so list code can flip it on the entry it
         * holds.
         */
        private boolean enable;
        private boolean selected;

        public long getAbilityId() {
            return abilityId;
        }

        public String getAbilityName() {
            return abilityName;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setAbilityId(long abilityId) {
            this.abilityId = abilityId;
        }

        public void setAbilityName(String abilityName) {
            this.abilityName = abilityName;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
