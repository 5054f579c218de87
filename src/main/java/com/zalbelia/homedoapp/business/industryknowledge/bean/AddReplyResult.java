/*
 * Holds the reply to an add-answer request: the inherited base result plus a data object naming
 * the new answer, the question it belongs to, its text, a draft flag and a priority type. It only
 * stores and returns values, with no checks or conversions.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 添加回复
 */

public class AddReplyResult extends NewBaseHttpResult {


    /**
     * data : {"answerContent":"内容","answerId":1,"questionId":123456,"title":"问题标题","draft":0,"priorityType":1}
     */

    private DateBean data;

    /**
     * Null until set; every DateBean field is read through it.
     */
    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public static class DateBean {
        /**
         * answerContent : 内容
         * answerId : 1
         * questionId : 123456
         * title : 问题标题
         * draft : 0
         * priorityType : 1
         */

        private String answerContent;
        /**
         * answerId and questionId are primitive longs, so an unset id reads as 0 and cannot be
         * told apart from a real id of 0.
         */
        private long answerId;
        private long questionId;
        private String title;
        /**
         * draft and priorityType are raw int codes (0 and 1 in the sample), with no named
         * constants here.
         */
        private int draft;
        private int priorityType;

        public String getAnswerContent() {
            return answerContent;
        }

        public long getAnswerId() {
            return answerId;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getTitle() {
            return title;
        }

        public int getDraft() {
            return draft;
        }

        public int getPriorityType() {
            return priorityType;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public void setAnswerId(long answerId) {
            this.answerId = answerId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDraft(int draft) {
            this.draft = draft;
        }

        public void setPriorityType(int priorityType) {
            this.priorityType = priorityType;
        }
    }
}
