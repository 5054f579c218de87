/*
 * Holds the filter panel model: a list of FilterItem groups plus a hideAddress int. Each
 * FilterItem names a group, uses FilterType to say whether one or many options may be picked, and
 * lists its SelectionItem options. Unlike the read-only response beans, almost everything here has
 * setters, so the model can be built and edited in place.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选数据：筛选项（FilterItem）及其可选值（SelectionItem）
 */
public class FilterData implements Serializable {
    private List<FilterData.FilterItem> filterList;
    /**
     * hideAddress is an int that reads 0 when never set; its codes are not defined here.
     */
    private int hideAddress;

    public List<FilterData.FilterItem> getFilterList() {
        return filterList;
    }

    public int getHideAddress() {
        return hideAddress;
    }

    public void setFilterList(List<FilterData.FilterItem> filterList) {
        this.filterList = filterList;
    }

    public void setHideAddress(int hideAddress) {
        this.hideAddress = hideAddress;
    }

    public static class FilterItem implements Serializable {
        private String code;
        private String id;
        private String key;
        private String name;
        /**
         * selectType is null until set, so code branching on SINGLE or MUNTIPLE must handle that
         * case as well.
         */
        private FilterData.FilterType selectType;
        /**
         * Selection can be recorded in two places: the selectedValue strings here and the selected
         * flag on each SelectionItem. Nothing in this class keeps the two in step.
         */
        private List<String> selectedValue;
        private List<FilterData.SelectionItem> value;
        private boolean fold;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public FilterData.FilterType getSelectType() {
            return selectType;
        }

        public List<String> getSelectedValue() {
            return selectedValue;
        }

        public List<FilterData.SelectionItem> getValue() {
            return value;
        }

        public boolean isFold() {
            return fold;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFold(boolean fold) {
            this.fold = fold;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelectType(FilterData.FilterType selectType) {
            this.selectType = selectType;
        }

        public void setSelectedValue(List<String> selectedValue) {
            this.selectedValue = selectedValue;
        }

        public void setValue(List<FilterData.SelectionItem> value) {
            this.value = value;
        }
    }

    public enum FilterType {
        SINGLE,   // 单选
        MUNTIPLE  // 多选
    }

    public static class SelectionItem implements Serializable {
        private String key;
        private String name;
        private boolean selected;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Arguments come name first and key second, the reverse of the field order, so swapping
         * them silently stores the key as the display name. key and name have no setters, so a
         * mistake cannot be corrected afterwards.
         */
        public SelectionItem(String name, String key) {
            this.name = name;
            this.key = key;
        }
    }
}
