/*
 * Response model for a paged label list. DateBean holds the paging numbers and the Items entries,
 * and each entry pairs a label id with its name.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class LabelListResult extends NewBaseHttpResult {

    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    /**
     * One label. labelId is a long that defaults to 0 when never set.
     */
    public static class Items implements Serializable {

        private long labelId;
        private String labelName;

        public long getLabelId() {
            return labelId;
        }

        public void setLabelId(long labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }

    /**
     * Paging wrapper. The order of the fields has no effect on the getters, and count is kept
     * separate from items.size().
     */
    public static class DateBean implements Serializable {

        /**
         * Null until set, so check it before iterating.
         */
        private List<Items> items;
        private int size;
        private int page;
        private int count;

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
