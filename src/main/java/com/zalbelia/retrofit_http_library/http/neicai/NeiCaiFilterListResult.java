/*
 * Holds a response whose payload is a bare list of DataBean records, with no total or wrapper
 * object as in the other list results. Each DataBean carries nearly all values as strings, plus
 * one int count and a list of strings, behind accessors that store and return values unchanged.
 */
package com.zalbelia.retrofit_http_library.http.neicai;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class NeiCaiFilterListResult extends BaseHttpResult {

    /**
     * Null until setData runs; callers iterating it must handle null as well as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so instances can be built without an outer NeiCaiFilterListResult.
     */
    public static class DataBean {

        /**
         * Flags and numbers such as IsUsed, Sequence and Version are strings, so tests need string
         * comparison or parsing; as text, a Sequence of "10" sorts before "9".
         */
        private String Id;
        private String CategoryId;
        private String Name;
        private String Type;
        private String Message;
        private String SearchType;
        private String CustomCount;
        private String IsUsed;
        private String IsAllowEdit;
        private String Tag;
        private String Sequence;
        private String Value;
        private String SearchValue;
        private String IsSku;
        private String Version;
        /**
         * A String here, while Mark is an int in the other result types.
         */
        private String Mark;
        /**
         * Not derived from Property_Items; the two are set separately, so a count of 3 beside a
         * list of 2 entries is a state this class allows.
         */
        private int PropertyItemsCount;

        public int getPropertyItemsCount() {
            return PropertyItemsCount;
        }

        public void setPropertyItemsCount(int propertyItemsCount) {
            PropertyItemsCount = propertyItemsCount;
        }

        /**
         * An ordinary field declared after the count's accessors; its getter returns the stored
         * list itself, so changes to that list are seen here.
         */
        private List<String> Property_Items;



        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String categoryId) {
            CategoryId = categoryId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getSearchType() {
            return SearchType;
        }

        public void setSearchType(String searchType) {
            SearchType = searchType;
        }

        public String getCustomCount() {
            return CustomCount;
        }

        public void setCustomCount(String customCount) {
            CustomCount = customCount;
        }

        public String getIsUsed() {
            return IsUsed;
        }

        public void setIsUsed(String isUsed) {
            IsUsed = isUsed;
        }

        public String getIsAllowEdit() {
            return IsAllowEdit;
        }

        public void setIsAllowEdit(String isAllowEdit) {
            IsAllowEdit = isAllowEdit;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public String getSequence() {
            return Sequence;
        }

        public void setSequence(String sequence) {
            Sequence = sequence;
        }

        /**
         * Value and SearchValue are separate strings; setting one leaves the other as it was.
         */
        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        public String getSearchValue() {
            return SearchValue;
        }

        public void setSearchValue(String searchValue) {
            SearchValue = searchValue;
        }

        public String getIsSku() {
            return IsSku;
        }

        public void setIsSku(String isSku) {
            IsSku = isSku;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String mark) {
            Mark = mark;
        }

        /**
         * The underscore in the field name carries into getProperty_Items and setProperty_Items.
         */
        public List<String> getProperty_Items() {
            return Property_Items;
        }

        public void setProperty_Items(List<String> property_Items) {
            Property_Items = property_Items;
        }
    }
}
