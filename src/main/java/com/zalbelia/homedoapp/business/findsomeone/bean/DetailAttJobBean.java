/*
 * Wraps a paged list of people tied to a post. DataBean holds page, size, count and the items
 * list, and each ItemList gives one person's name, sex, time and contact channels as strings, plus
 * a resume flag. ItemList is a sibling of DataBean, not nested in it, so callers reach entries
 * through getData().getItems().
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 岗位的联系人 / 关注人列表（分页）
 */
public class DetailAttJobBean extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The paging fields are ints that default to 0, so a result missing them reads as page 0
         * of size 0.
         */
        private int page;
        private int size;
        /**
         * count is stored as sent and is never compared with items.size() here.
         */
        private int count;
        private List<ItemList> items;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, or null when the result had none, so a loop over it must
         * check for null first.
         */
        public List<ItemList> getItems() {
            return items;
        }

        public void setItems(List<ItemList> items) {
            this.items = items;
        }
    }

    public static class ItemList {
        /**
         * Every field except haveResume is a string and reads as null when absent; resumeId is
         * text, not a number.
         */
        private String resumeId;
        private String createdName;
        private String createdNameSex;
        private String createdTime;
        private String phone;
        private String qq;
        private String email;
        private String wechat;
        // 是否已发布简历
        private boolean haveResume;

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getCreatedName() {
            return createdName;
        }

        public void setCreatedName(String createdName) {
            this.createdName = createdName;
        }

        public String getCreatedNameSex() {
            return createdNameSex;
        }

        public void setCreatedNameSex(String createdNameSex) {
            this.createdNameSex = createdNameSex;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        /**
         * haveResume is a boolean that defaults to false, so a result that omits it reads as no
         * resume.
         */
        public boolean isHaveResume() {
            return haveResume;
        }

        public void setHaveResume(boolean haveResume) {
            this.haveResume = haveResume;
        }
    }
}
