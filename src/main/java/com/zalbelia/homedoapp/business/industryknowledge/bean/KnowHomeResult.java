/*
 * Holds the data for the home screen: the inherited base result plus a data object with one page
 * of question summaries and a list of categories. DateBean pairs HomeList, which carries count,
 * page, size and the page's ItemList entries, with LabelList entries that hold a category id and
 * name. Each ItemList is one question summary with counts, flags, author, priority and status. All
 * members only store and return what was set.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 知家首页
 */

public class KnowHomeResult extends NewBaseHttpResult {


    /**
     * data : {"homeList":{"count":100,"items":[],"page":1,"size":10},"labelList":[{"categoryId":1111,"categoryName":"二级分类标签"}]}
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

    public static class DateBean {
        /**
         * homeList : {"count":100,"items":[],"page":1,"size":10}
         * labelList : [{"categoryId":1111,"categoryName":"二级分类标签"}]
         */

        private HomeList homeList;
        /**
         * Null until set. Each entry names a category by id and name rather than a label.
         */
        private List<LabelList> labelList;

        public HomeList getHomeList() {
            return homeList;
        }

        public List<LabelList> getLabelList() {
            return labelList;
        }

        public void setHomeList(HomeList homeList) {
            this.homeList = homeList;
        }

        public void setLabelList(List<LabelList> labelList) {
            this.labelList = labelList;
        }
    }

    /**
     * Same shape as KnowHomeDetailResult.AnswerList, but it holds question summaries. The sample
     * shows count 100, page 1 and size 10; if count is the total, that gives ten pages of ten.
     */
    public static class HomeList {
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
         * Null until set. Each entry is this file's ItemList, not the one in KnowHomeDetailResult.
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
     * One question summary. The flags default to false and the counts to 0 when unset.
     */
    public static class ItemList {
        /**
         * answerNum : 100
         * canAtt : false
         * canHot : false
         * canNewest : false
         * attNum:100
         * createdBy :
         * createdName : 张三
         * priorityType : 1
         * priorityTypeName : 优质问题
         * questionId : 1231321
         * readNum : 1000
         * status : 1
         * statusName : 待解决
         * title : 问题名称
         */

        private long answerNum;
        private long attNum;
        /**
         * canAtt, canHot and canNewest are independent booleans, and nothing here makes them
         * exclusive.
         */
        private boolean canAtt;
        private boolean canHot;
        private boolean canNewest;
        private String createdBy;
        private String createdName;
        /**
         * priorityType is an int code and priorityTypeName its display text. They are stored
         * separately, with no check that they agree.
         */
        private int priorityType;
        private String priorityTypeName;
        private long questionId;
        private long readNum;
        /**
         * status and statusName likewise arrive as a code and a text that are set independently.
         */
        private int status;
        private String statusName;
        private String title;
        /**
         * Has no key in the sample comment above, but it is read and written like the others and
         * is null when unset.
         */
        private String userIcon;
        public long getAnswerNum() {
            return answerNum;
        }

        public long getAttNum() {
            return attNum;
        }

        public boolean isCanAtt() {
            return canAtt;
        }

        public boolean isCanHot() {
            return canHot;
        }

        public boolean isCanNewest() {
            return canNewest;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedName() {
            return createdName;
        }

        public int getPriorityType() {
            return priorityType;
        }

        public String getPriorityTypeName() {
            return priorityTypeName;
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

        public void setAnswerNum(long answerNum) {
            this.answerNum = answerNum;
        }

        public void setAttNum(long attNum) {
            this.attNum = attNum;
        }

        public void setCanAtt(boolean canAtt) {
            this.canAtt = canAtt;
        }

        public void setCanHot(boolean canHot) {
            this.canHot = canHot;
        }

        public void setCanNewest(boolean canNewest) {
            this.canNewest = canNewest;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedName(String createdName) {
            this.createdName = createdName;
        }

        public void setPriorityType(int priorityType) {
            this.priorityType = priorityType;
        }

        public void setPriorityTypeName(String priorityTypeName) {
            this.priorityTypeName = priorityTypeName;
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

    /**
     * Despite the name, it holds a category id and name. It is unrelated to the label classes in
     * the other result files.
     */
    public static class LabelList {
        /**
         * categoryId : 1111
         * categoryName : 二级分类标签
         */

        private long categoryId;
        private String categoryName;

        /**
         * Primitive, so the id is 0 when unset.
         */
        public long getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
