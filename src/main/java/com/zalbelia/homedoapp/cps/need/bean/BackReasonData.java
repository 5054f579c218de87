/*
 * Plain holder for three strings about a returned application: its id, the review comment and the
 * send-back reason. Accessors store and return values unchanged, null included.
 */
package com.zalbelia.homedoapp.cps.need.bean;

public class BackReasonData {
    private String applyId;
    private String reviewComment;
    private String sendBackReason;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getReviewComment() {
        return reviewComment;
    }

    public void setReviewComment(String reviewComment) {
        this.reviewComment = reviewComment;
    }

    public String getSendBackReason() {
        return sendBackReason;
    }

    public void setSendBackReason(String sendBackReason) {
        this.sendBackReason = sendBackReason;
    }
}
