/*
 * Holds the current user's profile for the knowledge section: the inherited base result plus a
 * data object. That object carries the name, phone number, icon, question, answer and draft
 * counts, an expert flag and a list of interests. DateBean and InterestRespList implement
 * Serializable, so the profile and its interests can go through Java serialization together.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户知家信息
 */

public class KnowUserResult extends NewBaseHttpResult {


    /**
     * data : {"name":"张三","userIcon":"iconkeyl","questionNum":100,"answerNum":100,"canExpert":false,"interestRespList":[{"interestId":1,"interestName":"标签名字"}],"draftNum":100}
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
     * Serializable requires every field to be serializable as well. The strings and primitives
     * are; interestRespList holds InterestRespList, which implements Serializable; and the list
     * object itself must be a serializable List implementation such as ArrayList.
     */
    public static class DateBean implements Serializable {
        /**
         * name : 张三
         * userIcon : iconkeyl
         * questionNum : 100
         * answerNum : 100
         * canExpert : false
         * interestRespList : [{"interestId":1,"interestName":"标签名字"}]
         * draftNum : 100
         */

        private String name;
        /**
         * mobile and draftattNum have no key in the sample comment above but are stored like the
         * rest; mobile is null when unset.
         */
        private String mobile;
        private String userIcon;
        /**
         * These counts are ints, unlike the long counts in the question result classes, and they
         * read 0 when unset.
         */
        private int questionNum;
        private int answerNum;
        private int draftNum;
        private int draftattNum;
        /**
         * Defaults to false.
         */
        private boolean canExpert;
        private List<InterestRespList> interestRespList;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public int getDraftNum() {
            return draftNum;
        }

        public int getDraftattNum() {
            return draftattNum;
        }

        public boolean isCanExpert() {
            return canExpert;
        }

        public List<InterestRespList> getInterestRespList() {
            return interestRespList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public void setDraftNum(int draftNum) {
            this.draftNum = draftNum;
        }

        public void setDraftattNum(int draftattNum) {
            this.draftattNum = draftattNum;
        }

        public void setCanExpert(boolean canExpert) {
            this.canExpert = canExpert;
        }

        public void setInterestRespList(List<InterestRespList> interestRespList) {
            this.interestRespList = interestRespList;
        }
    }

    /**
     * Also Serializable, so that DateBean, which holds a list of it, stays serializable; adding a
     * field that is not serializable here would break that.
     */
    public static class InterestRespList implements Serializable {
        /**
         * interestId : 1
         * interestName : 标签名字
         */

        private long interestId;
        private String interestName;

        /**
         * Primitive long, 0 when unset.
         */
        public long getInterestId() {
            return interestId;
        }

        public String getInterestName() {
            return interestName;
        }

        public void setInterestId(long interestId) {
            this.interestId = interestId;
        }

        public void setInterestName(String interestName) {
            this.interestName = interestName;
        }
    }
}
