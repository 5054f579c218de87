/*
 * Holds an evaluation detail for one order: data carries the order id, three scores for
 * construction, service and time, and the text content, each with a getter and setter.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 评价详情
 *
 */
public class AppRaiSeDetailResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Scores are doubles, so fractional ratings such as 4.5 are kept; an unset score reads
         * 0.0, the same as a real zero.
         */
        private double constructionScore;
        private String content;
        /**
         * orderId is a long and reads 0 until set.
         */
        private long orderId;
        private double serviceScore;
        private double timeScore;

        public double getConstructionScore() {
            return constructionScore;
        }

        public String getContent() {
            return content;
        }

        public long getOrderId() {
            return orderId;
        }

        public double getServiceScore() {
            return serviceScore;
        }

        public double getTimeScore() {
            return timeScore;
        }

        public void setConstructionScore(double constructionScore) {
            this.constructionScore = constructionScore;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setServiceScore(double serviceScore) {
            this.serviceScore = serviceScore;
        }

        public void setTimeScore(double timeScore) {
            this.timeScore = timeScore;
        }
    }
}
