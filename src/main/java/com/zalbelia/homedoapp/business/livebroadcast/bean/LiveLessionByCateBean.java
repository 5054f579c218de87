/*
 * Models a result whose data holds a list of course items. Each item gives a lecturer, a start
 * time, a watch count, a status and whether the user subscribed. The outer class adds only the
 * data field to NewBaseHttpResult. DataBean and ItemsBean are Serializable, so a whole item list
 * can travel as one object. No class here declares a serialVersionUID, so the JVM computes one
 * from the class shape. Adding, removing or renaming a field therefore breaks reading back
 * instances serialized with the older shape.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class LiveLessionByCateBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set, since no empty list is created here. Check it before iterating.
         */
        private List<DataBean.ItemsBean> items;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<DataBean.ItemsBean> items) {
            this.items = items;
        }

        /**
         * One course entry. Every field except subscribe is a String, so startTime and watchNum
         * stay unparsed text.
         */
        public static class ItemsBean implements Serializable {

            /**
             * This is primitive, so it reads false when never set. That makes "not subscribed"
             * indistinguishable from "not supplied".
             */
            private boolean subscribe;
            private String courseId;
            private String playImgOTO;
            private String title;
            private String lecturerImg;
            private String lecturerName;
            private String lecturerIntroduce;
            private String startTime;
            /**
             * The count is kept as text, so arithmetic or sorting needs parsing first. As text,
             * "10" sorts before "9".
             */
            private String watchNum;
            /**
             * Status is a String, so compare it with equals. LiveLimitTimeShopBean keeps its state
             * as an int instead, and LiveNearestBean keeps an extra int classState.
             */
            private String status;

            public boolean isSubscribe() {
                return subscribe;
            }

            public void setSubscribe(boolean subscribe) {
                this.subscribe = subscribe;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getPlayImgOTO() {
                return playImgOTO;
            }

            public void setPlayImgOTO(String playImgOTO) {
                this.playImgOTO = playImgOTO;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLecturerImg() {
                return lecturerImg;
            }

            public void setLecturerImg(String lecturerImg) {
                this.lecturerImg = lecturerImg;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getLecturerIntroduce() {
                return lecturerIntroduce;
            }

            public void setLecturerIntroduce(String lecturerIntroduce) {
                this.lecturerIntroduce = lecturerIntroduce;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getWatchNum() {
                return watchNum;
            }

            public void setWatchNum(String watchNum) {
                this.watchNum = watchNum;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
