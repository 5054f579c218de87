/*
 * Holds the display and selection state of one item in the feedback screen: an int layout type
 * plus three groups. The evaluation group has a name and two int values, one for its selected head
 * and one for its normal head. The feedback type and identity groups each have a string. Each
 * group has its own selected flag. There are only getters and setters and no validation, so a flag
 * changes only when a caller sets it.
 */
package com.zalbelia.homedoapp.feedback.bean;

public class FeedbackBean {

    /**
     * No range is enforced; any int a caller sets is returned unchanged.
     */
    private int layoutType; // 布局类型

    //评价
    private boolean evaluationSelected = false; // 点击小笑脸
    private String evaluationName;
    private int evaluationHeadSelected;
    private int evaluationHeadNormal;

    //类型
    private boolean feedbackTypeSelected = false;
    private String feedbackTypeStr;

    //身份
    private boolean identitySelected = false;
    private String identityStr;


    public int getEvaluationHeadNormal() {
        return evaluationHeadNormal;
    }

    public int getEvaluationHeadSelected() {
        return evaluationHeadSelected;
    }

    public String getEvaluationName() {
        return evaluationName;
    }

    public String getFeedbackTypeStr() {
        return feedbackTypeStr;
    }

    public String getIdentityStr() {
        return identityStr;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public boolean isEvaluationSelected() {
        return evaluationSelected;
    }

    public boolean isFeedbackTypeSelected() {
        return feedbackTypeSelected;
    }

    public boolean isIdentitySelected() {
        return identitySelected;
    }

    public void setEvaluationHeadNormal(int evaluationHeadNormal) {
        this.evaluationHeadNormal = evaluationHeadNormal;
    }

    public void setEvaluationHeadSelected(int evaluationHeadSelected) {
        this.evaluationHeadSelected = evaluationHeadSelected;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public void setEvaluationSelected(boolean evaluationSelected) {
        this.evaluationSelected = evaluationSelected;
    }

    public void setFeedbackTypeSelected(boolean feedbackTypeSelected) {
        this.feedbackTypeSelected = feedbackTypeSelected;
    }

    public void setFeedbackTypeStr(String feedbackTypeStr) {
        this.feedbackTypeStr = feedbackTypeStr;
    }

    public void setIdentitySelected(boolean identitySelected) {
        this.identitySelected = identitySelected;
    }

    public void setIdentityStr(String identityStr) {
        this.identityStr = identityStr;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }
}
