/*
 * Flat, read-only bag of optional parameters, each exposed by a getter and none assigned inside
 * the class, so values arrive only through deserialization or reflection. Any subset of them may
 * be present, and absent strings read as null. Numeric-looking values such as indexes and ids are
 * held as strings and must be null-checked and parsed before use.
 */
package com.zalbelia.homedoapp.bean;

public class LinkMeBean {
    private String searchKey;
    private String sceneType;
    private String jobtype;
    private String jobid;
    private String resumeid;
    /**
     * Held as text, and Integer.parseInt on a null or non-numeric value throws
     * NumberFormatException, so check the value before parsing it.
     */
    private String tabindex;
    private String projectid;
    /**
     * Also held as text, with the same parsing caveat as tabindex.
     */
    private String selectedIndex;
    private String categoryid;
    private String questionid;
    private String messageid;
    /**
     * The three red-packet fields and productUseScope are independent strings, and nothing here
     * ties them together or checks that they agree.
     */
    private String redPacketId;
    private String redPacketType;
    private String redPacketUseScope;
    private String productUseScope;
    private String pid;
    private String promotionId;
    private String activityurl;
    private String spuId;
    private String activityId;
    private String newstype;
    private String nbid;
    /**
     * This is the one primitive field, so an absent value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int productSource;
    private String zzid;
    private String liveId;
    /**
     * payToken, payment and orderid are plain strings with no validation in this class.
     */
    private String payToken;
    private String payment;
    private String orderid;
    private String title;
    private String activitydetailId;

    public String getSearchKey() {
        return searchKey;
    }

    public String getSceneType() {
        return sceneType;
    }

    public String getJobtype() {
        return jobtype;
    }

    public String getJobid() {
        return jobid;
    }

    public String getResumeid() {
        return resumeid;
    }

    public String getTabindex() {
        return tabindex;
    }

    public String getProjectid() {
        return projectid;
    }

    public String getSelectedIndex() {
        return selectedIndex;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getQuestionid() {
        return questionid;
    }

    public String getMessageid() {
        return messageid;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public String getRedPacketUseScope() {
        return redPacketUseScope;
    }

    public String getProductUseScope() {
        return productUseScope;
    }

    public String getPid() {
        return pid;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getActivityurl() {
        return activityurl;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getNewstype() {
        return newstype;
    }

    public String getNbid() {
        return nbid;
    }

    public int getProductSource() {
        return productSource;
    }

    public String getZzid() {
        return zzid;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getPayment() {
        return payment;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getTitle() {
        return title;
    }

    public String getActivitydetailId() {
        return activitydetailId;
    }
}
