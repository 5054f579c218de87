/*
 * Holds the reply to an add-question request: the inherited base result plus a data object that
 * describes the stored question with its category, counts, draft flag and a list of labels.
 * DateBean carries the question fields and LabelList the id and name of each attached label. Both
 * are plain getter and setter holders with no logic, so every value read back is exactly what was
 * set. Field names line up one to one with the keys in the sample JSON comments.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 添加问题
 */

public class AddQuestionsResult extends NewBaseHttpResult {


    /**
     * data : {"categoryId":1111,"categoryName":"三级分类","createdName":"","createdTime":"2018-03-12 15:57:25","createdTimeFormat":"5天前","labelList":[{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11}],"readNum":100,"questionId":1231312,"title":"问题标题","draft":0,"questionNum":5}
     */

    private DateBean data;

    /**
     * Returns null until data has been set, so callers must check it before reading any question
     * field.
     */
    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    /**
     * Each numeric field is a primitive, so a key left unset reads as 0 rather than null; the
     * string fields and labelList stay null instead.
     */
    public static class DateBean {
        /**
         * categoryId : 1111
         * categoryName : 三级分类
         * createdName :
         * createdTime : 2018-03-12 15:57:25
         * createdTimeFormat : 5天前
         * labelList : [{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11}]
         * readNum : 100
         * questionId : 1231312
         * title : 问题标题
         * draft : 0
         * questionNum : 5
         */

        private long categoryId;
        private String categoryName;
        private String createdName;
        private String createdTime;
        private String createdTimeFormat;
        private long readNum;
        private long questionId;
        private String title;
        /**
         * Kept as a raw int code (0 in the sample), and no constants for its values are defined
         * here.
         */
        private int draft;
        private long questionNum;
        /**
         * May be null as well as empty. The sample holds six entries that all repeat the same id
         * and name, and nothing here removes duplicates.
         */
        private List<LabelList> labelList;

        public long getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreatedName() {
            return createdName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getCreatedTimeFormat() {
            return createdTimeFormat;
        }

        public long getReadNum() {
            return readNum;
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

        public long getQuestionNum() {
            return questionNum;
        }

        public List<LabelList> getLabelList() {
            return labelList;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCreatedName(String createdName) {
            this.createdName = createdName;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setCreatedTimeFormat(String createdTimeFormat) {
            this.createdTimeFormat = createdTimeFormat;
        }

        public void setReadNum(long readNum) {
            this.readNum = readNum;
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

        public void setQuestionNum(long questionNum) {
            this.questionNum = questionNum;
        }

        public void setLabelList(List<LabelList> labelList) {
            this.labelList = labelList;
        }
    }

    /**
     * Declared beside DateBean rather than inside it, and referenced from DateBean.labelList.
     * KnowHomeDetailResult uses its own Label type for the same pair of keys.
     */
    public static class LabelList {
        /**
         * labelName : 标签名字
         * labelId : 11
         */

        private String labelName;
        /**
         * A boxed Long, unlike the primitive ids elsewhere in this file, so an absent id stays
         * null and unboxing it into a long throws a NullPointerException.
         */
        private Long labelId;

        public String getLabelName() {
            return labelName;
        }

        /**
         * Returns the boxed value, so compare ids with equals rather than ==; == on Long objects
         * only reliably matches inside the small cached range.
         */
        public Long getLabelId() {
            return labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLabelId(Long labelId) {
            this.labelId = labelId;
        }
    }
}
