/*
 * Holds a channel list response: the top-level class extends NewBaseHttpResult and adds an int
 * total beside a list of DataBean entries, each a flat group of string fields with getters,
 * setters and no logic.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class NewsMakeChannelBean extends NewBaseHttpResult {

    /**
     * Set separately from data, so it need not equal data.size(); it reads 0 when unset.
     */
    private int total;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        /**
         * active and made are strings, not booleans, so checks on them compare text.
         */
        private String active;
        private String cid;
        private String code;
        private String made;
        private String name;
        /**
         * sort is text, so comparing "10" with "9" puts "10" first; parse it before ordering
         * numerically.
         */
        private String sort;
        private String topId;

        public String getActive() {
            return active;
        }

        public String getCid() {
            return cid;
        }

        public String getCode() {
            return code;
        }

        public String getMade() {
            return made;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public String getTopId() {
            return topId;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMade(String made) {
            this.made = made;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTopId(String topId) {
            this.topId = topId;
        }
    }
}
