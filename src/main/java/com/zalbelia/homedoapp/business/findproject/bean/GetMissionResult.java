/*
 * Holds flags, reward amounts and status codes for a set of tasks, all stored and returned
 * unchanged. Every field in DataBean except recommendUrl is a primitive, so a value that was never
 * set reads as false or 0 and cannot be told apart from a real false or zero.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GetMissionResult extends NewBaseHttpResult {


    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Boolean properties are exposed through isX getters, so this one is read through
         * isCanFinishAuthentication.
         */
        private boolean canFinishAuthentication;
        private boolean canRecommend;
        /**
         * Amounts are doubles, so decimals are not stored exactly; printing a raw sum can show
         * long fractions, for example 0.1 + 0.2 gives 0.30000000000000004, so display code has to
         * round.
         */
        private double everydayLoginZalbeliaBean;
        private double finishAuthenticationZalbeliaBean;
        /**
         * Status fields are bare ints; this class gives no names to their values and does no range
         * check.
         */
        private int finishAuthenticationStatus;
        private int loginMissionStatus;
        private double recommendZalbeliaBean;
        private int recommendStatus;
        private boolean canShowLoginMission;
        /**
         * The only reference field; it stays null when not set, while every other field falls back
         * to false or 0.
         */
        private String recommendUrl;

        public boolean isCanFinishAuthentication() {
            return canFinishAuthentication;
        }

        public void setCanFinishAuthentication(boolean canFinishAuthentication) {
            this.canFinishAuthentication = canFinishAuthentication;
        }

        public boolean isCanRecommend() {
            return canRecommend;
        }

        public void setCanRecommend(boolean canRecommend) {
            this.canRecommend = canRecommend;
        }

        public double getEverydayLoginZalbeliaBean() {
            return everydayLoginZalbeliaBean;
        }

        public void setEverydayLoginZalbeliaBean(double everydayLoginZalbeliaBean) {
            this.everydayLoginZalbeliaBean = everydayLoginZalbeliaBean;
        }

        public double getFinishAuthenticationZalbeliaBean() {
            return finishAuthenticationZalbeliaBean;
        }

        public void setFinishAuthenticationZalbeliaBean(double finishAuthenticationZalbeliaBean) {
            this.finishAuthenticationZalbeliaBean = finishAuthenticationZalbeliaBean;
        }

        public int getFinishAuthenticationStatus() {
            return finishAuthenticationStatus;
        }

        public void setFinishAuthenticationStatus(int finishAuthenticationStatus) {
            this.finishAuthenticationStatus = finishAuthenticationStatus;
        }

        public int getLoginMissionStatus() {
            return loginMissionStatus;
        }

        public void setLoginMissionStatus(int loginMissionStatus) {
            this.loginMissionStatus = loginMissionStatus;
        }

        public double getRecommendZalbeliaBean() {
            return recommendZalbeliaBean;
        }

        public void setRecommendZalbeliaBean(double recommendZalbeliaBean) {
            this.recommendZalbeliaBean = recommendZalbeliaBean;
        }

        public int getRecommendStatus() {
            return recommendStatus;
        }

        public void setRecommendStatus(int recommendStatus) {
            this.recommendStatus = recommendStatus;
        }

        public boolean isCanShowLoginMission() {
            return canShowLoginMission;
        }

        public void setCanShowLoginMission(boolean canShowLoginMission) {
            this.canShowLoginMission = canShowLoginMission;
        }

        public String getRecommendUrl() {
            return recommendUrl;
        }

        public void setRecommendUrl(String recommendUrl) {
            this.recommendUrl = recommendUrl;
        }
    }
}
