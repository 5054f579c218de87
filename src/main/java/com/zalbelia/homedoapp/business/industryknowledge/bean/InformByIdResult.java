/*
 * Holds the reply when one notice is fetched by its id: the inherited base result plus a data
 * object. That object carries the notice id, title, body text, creation time in raw and display
 * form, question and answer text, and a read flag. KnowMessageResult.Items has the same fields, so
 * a notice shown in a list and one loaded on its own carry the same values.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 根据通知ID获取通知
 */

public class InformByIdResult extends NewBaseHttpResult {


    /**
     * data : {"createdTime":"2018-03-12 15:57:25","createdTimeFormat":"5天前","id":12345,"title":"标题","content":"内容正文","questionContent":"当您的问题下有专家服务者回复，或者被平台选为优质问题，会在这里进行通知。","answerContent":"通知内容。","readCan":true}
     */

    private DateBean data;

    /**
     * Returns null until data is set.
     */
    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public static class DateBean {
        /**
         * createdTime : 2018-03-12 15:57:25
         * createdTimeFormat : 5天前
         * id : 12345
         * title : 标题
         * content : 内容正文
         * questionContent : 当您的问题下有专家服务者回复，或者被平台选为优质问题，会在这里进行通知。
         * answerContent : 通知内容。
         * readCan : true
         */

        private String createdTime;
        /**
         * createdTime holds the raw timestamp string and createdTimeFormat a ready-made relative
         * text for display. Nothing here derives one from the other, so the two can disagree if
         * they are set separately.
         */
        private String createdTimeFormat;
        /**
         * Primitive long, so an unset id reads as 0.
         */
        private long id;
        private String title;
        private String content;
        private String questionContent;
        private String answerContent;
        /**
         * Defaults to false when never set.
         */
        private boolean readCan;

        public String getCreatedTime() {
            return createdTime;
        }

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

        public String getQuestionContent() {
            return questionContent;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        /**
         * Uses the isX getter naming for booleans and returns false until setReadCan(true) is
         * called.
         */
        public boolean isReadCan() {
            return readCan;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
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
