/*
 * Models the response that lists delivery-address entries for a product: the inherited base result
 * plus a list of DataBean records. Each DataBean carries an id and a parent id, a name and its
 * pinyin, a usage flag, mark, sequence, version and remote-level numbers, and insert, update and
 * delete times. The times are kept as unparsed strings. The class only stores these values and
 * does no conversion or checking.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 获取产品配送地址
 */

public class GetDeliveryAddressResult extends NewBaseHttpResult {

    /**
     * Null until set; getData returns the field as is, so callers should expect null as well as an
     * empty list.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean IsUsed;

        private String DeleteTime;
        private String Pinyin;
        /**
         * Backs getId and setId; the accessors use the name id while the field is pid, so a search
         * for a field named id will not find it.
         */
        private long pid;// id
        private long parentId;
        private String InsertTime;
        private int Mark;
        private String name;
        private int Sequence;
        private int Version;
        private String UpdateTime;
        private int RemoteLevel;

        /**
         * Getter for the IsUsed flag; the prefix appears twice because the field name already
         * begins with Is.
         */
        public boolean isIsUsed() {
            return IsUsed;
        }

        public void setIsUsed(boolean IsUsed) {
            this.IsUsed = IsUsed;
        }


        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getPinyin() {
            return Pinyin;
        }

        public void setPinyin(String Pinyin) {
            this.Pinyin = Pinyin;
        }

        public long getId() {
            return pid;
        }

        public void setId(long Id) {
            this.pid = Id;
        }

        public long getParentId() {
            return parentId;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public int getMark() {
            return Mark;
        }

        public void setMark(int Mark) {
            this.Mark = Mark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }

        public int getVersion() {
            return Version;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public int getRemoteLevel() {
            return RemoteLevel;
        }

        public void setRemoteLevel(int RemoteLevel) {
            this.RemoteLevel = RemoteLevel;
        }
    }
}
