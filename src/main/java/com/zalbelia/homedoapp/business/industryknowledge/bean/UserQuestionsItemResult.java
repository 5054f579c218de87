/*
 * Plain data holder for a paged list of question entries. The outer class extends
 * NewBaseHttpResult and carries one DateBean in data, and DateBean carries count, page, size and a
 * list of Items. Every member is a plain field with a getter and setter, with no checks or
 * conversions, so nothing here validates or derives values. Fields left unset keep Java defaults:
 * zero for the numbers and null for data, items and the strings, so callers must null-check
 * getData() and getItems() before iterating.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class UserQuestionsItemResult extends NewBaseHttpResult {
    /**
     * Only payload field declared here; it stays null until setData is called, and the inherited
     * NewBaseHttpResult members sit beside it.
     */
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    /**
     * Page wrapper around the items. count, page and size are stored as given and never checked
     * against items.size(), so they can disagree with the list length.
     */
    public static class DateBean{
        private int count;
        /**
         * Holds whatever list reference setItems received; getItems returns that same reference,
         * so a caller's changes show up here.
         */
        private List<Items> items;
        private int page;
        private int size;

        public int getCount() {
            return count;
        }

        public List<Items> getItems() {
            return items;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * One question row. Several facts come in pairs that are stored independently: draftType with
     * draftTypeCode, status with statusName, and lastModifiedTime with lastModifiedTimeFormat.
     * Nothing here keeps a pair consistent, so updating one side leaves the other as it was.
     */
    public static class Items{
        /**
         * Ids and counters are long while draftTypeCode and status are int; a value never set
         * reads as 0, which cannot be told apart from a real zero.
         */
        private long answerId;
        private long answerNum;
        private String createdBy;
        private String createdName;
        private String draftType;
        private int draftTypeCode;
        private String lastModifiedTime;
        private String lastModifiedTimeFormat;
        private long questionId;
        private long readNum;
        private int status;
        private String statusName;
        private String title;
        private String userIcon;

        public long getAnswerId() {
            return answerId;
        }

        public long getAnswerNum() {
            return answerNum;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedName() {
            return createdName;
        }

        public String getDraftType() {
            return draftType;
        }

        public int getDraftTypeCode() {
            return draftTypeCode;
        }

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public String getLastModifiedTimeFormat() {
            return lastModifiedTimeFormat;
        }

        public long getQuestionId() {
            return questionId;
        }

        public long getReadNum() {
            return readNum;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTitle() {
            return title;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setAnswerId(long answerId) {
            this.answerId = answerId;
        }

        public void setAnswerNum(long answerNum) {
            this.answerNum = answerNum;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedName(String createdName) {
            this.createdName = createdName;
        }

        public void setDraftType(String draftType) {
            this.draftType = draftType;
        }

        public void setDraftTypeCode(int draftTypeCode) {
            this.draftTypeCode = draftTypeCode;
        }

        public void setLastModifiedTime(String lastModifiedTime) {
            this.lastModifiedTime = lastModifiedTime;
        }

        public void setLastModifiedTimeFormat(String lastModifiedTimeFormat) {
            this.lastModifiedTimeFormat = lastModifiedTimeFormat;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setReadNum(long readNum) {
            this.readNum = readNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
