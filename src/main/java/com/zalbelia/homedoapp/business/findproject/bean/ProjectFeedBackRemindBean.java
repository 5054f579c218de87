/*
 * Carries a follow-up reminder. DataDTO pairs a count of demands not yet followed up with the
 * latest feedback record, PpProjectFeedbackLatestDTO. Callers go through getData() and then
 * getPpProjectFeedbackLatest() and must check each step for null.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * @desc 找项目回访提醒
 */
public class ProjectFeedBackRemindBean extends NewBaseHttpResult {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private PpProjectFeedbackLatestDTO ppProjectFeedbackLatest;
        /**
         * Kept as text and has no setter. Converting it to a number, for example
         * Integer.parseInt("3") giving 3, throws NumberFormatException on null or non-numeric
         * text, so callers must guard that conversion.
         */
        private String unFeedbackCount; // 未回访数量

        public PpProjectFeedbackLatestDTO getPpProjectFeedbackLatest() {
            return ppProjectFeedbackLatest;
        }

        public String getUnFeedbackCount() {
            return unFeedbackCount;
        }

        public void setPpProjectFeedbackLatest(PpProjectFeedbackLatestDTO ppProjectFeedbackLatest) {
            this.ppProjectFeedbackLatest = ppProjectFeedbackLatest;
        }

        /**
         * Declares getters only, so other code cannot assign its fields except through reflection.
         */
        public static class PpProjectFeedbackLatestDTO {

            private String buyerId; // 买家id
            private String demandId; // 需求id
            private String readTime; // 需求读取时间
            private String uid;

            public String getBuyerId() {
                return buyerId;
            }

            public String getDemandId() {
                return demandId;
            }

            public String getReadTime() {
                return readTime;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
