/*
 * Holds one page of messages for the personal centre: the inherited base result plus a data object
 * with count, page, size and the list of message items. Each Items entry has the same fields as
 * InformByIdResult.DateBean, so a message from this list and a notice loaded by id can be shown
 * the same way. Every member only stores and returns values.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 个人中心-消息
 */

public class KnowMessageResult extends NewBaseHttpResult {

    /**
     * data : {"count":100,"items":[],"page":1,"size":10}
     */

    private DateBean data;

    /**
     * Null until set; the paging values and the items are read through it.
     */
    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    /**
     * Here data itself is the paging object, unlike KnowHomeResult, where the page sits one level
     * deeper under homeList.
     */
    public static class DateBean {
        /**
         * count : 100
         * items : []
         * page : 1
         * size : 10
         */

        private int count;
        private int page;
        private int size;
        /**
         * Null until set. The sample shows an empty list, so an empty page is a normal value.
         */
        private List<Items> items;

        public int getCount() {
            return count;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public List<Items> getItems() {
            return items;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }
    }

    /**
     * One message; the class name is plural but it stands for a single entry.
     */
    public static class Items {


        /**
         * createdTimeFormat : 5天前
         * id : 12345
         * title : 标题
         * content : 内容正文
         * createdTime : 2018-03-12 15:57:25
         * questionContent : 当您的问题下有专家服务者回复，或者被平台选为优质问题，会在这里进行通知。
         * answerContent : 通知内容。
         * readCan : true
         */

        private String createdTimeFormat;
        /**
         * Primitive long id, 0 when unset.
         */
        private long id;
        private String title;
        private String content;
        private String createdTime;
        private String questionContent;
        private String answerContent;
        /**
         * Defaults to false when unset.
         */
        private boolean readCan;

        public String getCreatedTimeFormat() {
            return createdTimeFormat;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        /**
         * Uses the isX naming and returns false until setReadCan(true) is called.
         */
        public boolean isReadCan() {
            return readCan;
        }

        public void setCreatedTimeFormat(String createdTimeFormat) {
            this.createdTimeFormat = createdTimeFormat;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public void setReadCan(boolean readCan) {
            this.readCan = readCan;
        }
    }
}
