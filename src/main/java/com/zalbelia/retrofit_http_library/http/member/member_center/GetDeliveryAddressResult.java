/*
 * Carries the reply to an address lookup as a list of DataBean records, each a flat row of id,
 * name, parent id, ordering, flags and timestamps. The accessors store and return values
 * unchanged, so a field the reply never set stays null, 0 or false, and a default 0 cannot be told
 * apart from a real zero.
 */
package com.zalbelia.retrofit_http_library.http.member.member_center;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * 获取用户地址信息网络返回信息
 */
public class GetDeliveryAddressResult extends BaseHttpResult {

    /**
     * The getter returns this list itself rather than a copy, and it is null when nothing was set,
     * so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int Id;
        private String Name;
        private int ParentId;
        private int Sequence;
        private boolean IsUsed;
        private String Pinyin;
        private int Version;
        private int RemoteLevel;
        /**
         * InsertTime, UpdateTime and DeleteTime are kept as raw strings with no parsing here, so
         * their format is whatever the reply supplied.
         */
        private String InsertTime;
        private String UpdateTime;
        private String DeleteTime;
        private int Mark;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int sequence) {
            Sequence = sequence;
        }

        /**
         * The getter name repeats the Is prefix because the field itself is called IsUsed; it
         * still pairs with setIsUsed as one property.
         */
        public boolean isIsUsed() {
            return IsUsed;
        }

        public void setIsUsed(boolean isUsed) {
            IsUsed = isUsed;
        }

        public String getPinyin() {
            return Pinyin;
        }

        public void setPinyin(String pinyin) {
            Pinyin = pinyin;
        }

        public int getVersion() {
            return Version;
        }

        public void setVersion(int version) {
            Version = version;
        }

        public int getRemoteLevel() {
            return RemoteLevel;
        }

        public void setRemoteLevel(int remoteLevel) {
            RemoteLevel = remoteLevel;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public int getMark() {
            return Mark;
        }

        public void setMark(int mark) {
            Mark = mark;
        }
    }
}
