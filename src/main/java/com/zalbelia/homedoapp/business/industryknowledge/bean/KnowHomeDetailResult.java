/*
 * Holds the detail of one question: the inherited base result plus a data object with the
 * question's title, counts, status, author, labels and a paged list of answers. DateBean nests
 * AnswerList, which carries count, page, size and the items of one page. Each item is an ItemList
 * answer with its own labels and a list of recommended goods typed from KnowRecommendGoodsRusult.
 * Label is the id and name pair used by both the question and its answers. Apart from the
 * recommendHide default, every member only stores and returns what was set.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 知家问题详情
 */

public class KnowHomeDetailResult extends NewBaseHttpResult {

    /**
     * data : {"answerList":[],"answerNum":5,"attNum":5,"createdBy":"","createdName":"","lastModifiedTime":"2018-02-05 16:06:43","lastModifiedTimeFormat":"5天前","questionId":1234,"questionLabel":[{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"}],"questionTitle":"问题标题","readNum":100,"status":1,"statusName":"待解决","userIcon":"icon头像","canAtt":false,"canExpert":false}
     */

    private DateBean data;

    /**
     * Null until set.
     */
    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    /**
     * Primitive counts and flags default to 0 and false when unset, while the strings, answerList
     * and questionLabel stay null.
     */
    public static class DateBean {
        /**
         * answerList : []
         * answerNum : 5
         * attNum : 5
         * createdBy :
         * createdName :
         * lastModifiedTime : 2018-02-05 16:06:43
         * lastModifiedTimeFormat : 5天前
         * questionId : 1234
         * questionLabel : [{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"},{"labelId":11,"labelName":"标签名字"}]
         * questionTitle : 问题标题
         * readNum : 100
         * status : 1
         * statusName : 待解决
         * userIcon : icon头像
         * canAtt : false
         * canExpert : false
         */

        private AnswerList answerList;
        /**
         * answerNum and attNum are stored apart from answerList, and nothing here keeps answerNum
         * equal to the number of loaded answer items.
         */
        private long answerNum;
        private long attNum;
        private String createdBy;
        private String createdName;
        /**
         * lastModifiedTime is the raw timestamp and lastModifiedTimeFormat a display text; they
         * are stored independently.
         */
        private String lastModifiedTime;
        private String lastModifiedTimeFormat;
        private long questionId;
        private String questionTitle;
        private long readNum;
        /**
         * status is an int code and statusName its display text. The two are set separately, and
         * nothing here checks that they agree.
         */
        private int status;
        private String statusName;
        private String userIcon;
        /**
         * canAtt and canExpert are plain booleans that default to false.
         */
        private boolean canAtt;
        private boolean canExpert;
        private List<Label> questionLabel;

        /**
         * Returns the paging wrapper, not a list, so read its items to get the answers of the
         * current page.
         */
        public AnswerList getAnswerList() {
            return answerList;
        }

        public long getAnswerNum() {
            return answerNum;
        }

        public long getAttNum() {
            return attNum;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedName() {
            return createdName;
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

        public String getQuestionTitle() {
            return questionTitle;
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

        public String getUserIcon() {
            return userIcon;
        }

        public boolean isCanAtt() {
            return canAtt;
        }

        public boolean isCanExpert() {
            return canExpert;
        }

        /**
         * May be null. The sample repeats the same label six times, and nothing here removes
         * duplicates.
         */
        public List<Label> getQuestionLabel() {
            return questionLabel;
        }

        public void setAnswerList(AnswerList answerList) {
            this.answerList = answerList;
        }

        public void setAnswerNum(long answerNum) {
            this.answerNum = answerNum;
        }

        public void setAttNum(long attNum) {
            this.attNum = attNum;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedName(String createdName) {
            this.createdName = createdName;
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

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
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

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setCanAtt(boolean canAtt) {
            this.canAtt = canAtt;
        }

        public void setCanExpert(boolean canExpert) {
            this.canExpert = canExpert;
        }

        public void setQuestionLabel(List<Label> questionLabel) {
            this.questionLabel = questionLabel;
        }
    }

    /**
     * One page of answers. Nothing here derives one value from another; a caller that treats count
     * as the total and size as the page length gets three pages for count 23 and size 10, with the
     * last page holding 3 items.
     */
    public static class AnswerList {

        private int count;
        private int page;
        private int size;
        /**
         * Null until set; each entry is one ItemList answer.
         */
        private List<ItemList> items;

        public int getCount() {
            return count;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public List<ItemList> getItems() {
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

        public void setItems(List<ItemList> items) {
            this.items = items;
        }
    }

    /**
     * One answer on the question. Its fields mirror the sample keys, except goodsRespLists and
     * recommendHide, which have no key in the sample.
     */
    public static class ItemList {
        /**
         * Initialised to false here, so a newly built answer starts with the flag off until
         * setRecommendHide(true) is called.
         */
        private boolean recommendHide = false;//是否隐藏相关推荐

        /**
         * createdBy :
         * createdName : 张三
         * lastModifiedTime : 2018-03-12 15:57:25
         * lastModifiedTimeFormat : 5天前
         * userIcon : icon头像
         * answerId : 1
         * answerContent : 回复内容
         * canBest : 0
         * canExpert:true
         * labelList : [{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11},{"labelName":"标签名字","labelId":11}]
         */

        private String createdBy;
        private String createdName;
        private String lastModifiedTime;
        private String lastModifiedTimeFormat;
        private String userIcon;
        private long answerId;
        private String answerContent;
        /**
         * canBest is an int code (0 in the sample), while canExpert beside it is a boolean, so the
         * two are read differently.
         */
        private int canBest;
        private boolean canExpert;
        /**
         * Holds goods of the KnowRecommendGoodsRusult.GoodsRespList type, so this class depends on
         * that one and any change to it reaches here. It is null until set.
         */
        private List<KnowRecommendGoodsRusult.GoodsRespList> goodsRespLists;
        /**
         * Uses this file's Label type, whose labelId is a primitive long, so a missing id reads as
         * 0.
         */
        private List<Label> labelList;

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedName() {
            return createdName;
        }

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public String getLastModifiedTimeFormat() {
            return lastModifiedTimeFormat;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public long getAnswerId() {
            return answerId;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public int getCanBest() {
            return canBest;
        }

        public List<Label> getLabelList() {
            return labelList;
        }

        /**
         * Returns null until setGoodsRespLists is called.
         */
        public List<KnowRecommendGoodsRusult.GoodsRespList> getGoodsRespLists() {
            return goodsRespLists;
        }

        public boolean isCanExpert() {
            return canExpert;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedName(String createdName) {
            this.createdName = createdName;
        }

        public void setLastModifiedTime(String lastModifiedTime) {
            this.lastModifiedTime = lastModifiedTime;
        }

        public void setLastModifiedTimeFormat(String lastModifiedTimeFormat) {
            this.lastModifiedTimeFormat = lastModifiedTimeFormat;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setAnswerId(long answerId) {
            this.answerId = answerId;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public void setCanBest(int canBest) {
            this.canBest = canBest;
        }

        public void setCanExpert(boolean canExpert) {
            this.canExpert = canExpert;
        }

        public void setLabelList(List<Label> labelList) {
            this.labelList = labelList;
        }

        public void setGoodsRespLists(List<KnowRecommendGoodsRusult.GoodsRespList> goodsRespLists) {
            this.goodsRespLists = goodsRespLists;
        }

        /**
         * Reads the flag that is kept alongside the server-shaped fields; it is false unless it
         * was set.
         */
        public boolean isRecommendHide() {
            return recommendHide;
        }

        public void setRecommendHide(boolean recommendHide) {
            this.recommendHide = recommendHide;
        }
    }

    /**
     * Shared by DateBean.questionLabel and ItemList.labelList. It is a separate class from
     * AddQuestionsResult.LabelList, whose id is a boxed Long.
     */
    public static class Label {
        /**
         * labelId : 11
         * labelName : 标签名字
         */

        private long labelId;
        private String labelName;

        /**
         * Primitive, so the id is 0 when unset.
         */
        public long getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelId(long labelId) {
            this.labelId = labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
