/*
 * Holds a hot keyword response: beyond what it inherits from NewBaseHttpResult, it carries one
 * DataBean with a count and two lists of keyword strings.
 */
package com.zalbelia.homedoapp.business.findgoods.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class QueryHotKeyWordBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The count is its own int and is not derived from either list, so hotDownCount can differ
     * from hotDownList.size(). Both lists stay null until set.
     */
    public static class DataBean {

        private int hotDownCount;
        private List<String> hotDownList;
        private List<String> hotInnerList;

        public int getHotDownCount() {
            return hotDownCount;
        }

        public void setHotDownCount(int hotDownCount) {
            this.hotDownCount = hotDownCount;
        }

        public List<String> getHotDownList() {
            return hotDownList;
        }

        public void setHotDownList(List<String> hotDownList) {
            this.hotDownList = hotDownList;
        }

        public List<String> getHotInnerList() {
            return hotInnerList;
        }

        public void setHotInnerList(List<String> hotInnerList) {
            this.hotInnerList = hotInnerList;
        }
    }
}
