/*
 * Models a classified course result. Data holds one CurrentCoursesInfoBean, which wraps a list of
 * items, and one NextCoursesInfoBean, which describes a single course. A reader walks from data to
 * current info to its items, and each step can be null when the payload left it out. DataBean has
 * getters but no setters for its two parts. Ordinary method calls here therefore never assign
 * them, and they stay null unless the fields are filled directly.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class LiveMainNewByClassifyResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null unless filled. Check getCurrentCoursesInfo() before calling getItems() on it, or a
         * NullPointerException follows.
         */
        private DataBean.CurrentCoursesInfoBean currentCoursesInfo;
        /**
         * Holds a single course rather than a list, unlike currentCoursesInfo.
         */
        private DataBean.NextCoursesInfoBean nextCoursesInfo;

        public DataBean.CurrentCoursesInfoBean getCurrentCoursesInfo() {
            return currentCoursesInfo;
        }

        public DataBean.NextCoursesInfoBean getNextCoursesInfo() {
            return nextCoursesInfo;
        }

        public static class CurrentCoursesInfoBean implements Serializable {

            /**
             * Can be null even when its wrapper exists. An empty list simply means no entries.
             */
            private List<DataBean.CurrentCoursesInfoBean.ItemsBean> items;

            public List<DataBean.CurrentCoursesInfoBean.ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<DataBean.CurrentCoursesInfoBean.ItemsBean> items) {
                this.items = items;
            }

            /**
             * One current course item. It adds activityImgUrl and webinarId but has no title or
             * lecturer fields, unlike NextCoursesInfoBean.
             */
            public static class ItemsBean implements Serializable {

                /**
                 * This is false when never set.
                 */
                private boolean subscribe;
                private String status;
                private String watchNum;
                private String courseId;
                private String startTime;
                private String playImgSTN;
                private String activityImgUrl;
                /**
                 * A plain String id. Nothing here checks its format.
                 */
                private String webinarId;

                public boolean isSubscribe() {
                    return subscribe;
                }

                public void setSubscribe(boolean subscribe) {
                    this.subscribe = subscribe;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getWatchNum() {
                    return watchNum;
                }

                public void setWatchNum(String watchNum) {
                    this.watchNum = watchNum;
                }

                public String getCourseId() {
                    return courseId;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getPlayImgSTN() {
                    return playImgSTN;
                }

                public void setPlayImgSTN(String playImgSTN) {
                    this.playImgSTN = playImgSTN;
                }

                public String getActivityImgUrl() {
                    return activityImgUrl;
                }

                public void setActivityImgUrl(String activityImgUrl) {
                    this.activityImgUrl = activityImgUrl;
                }

                public String getWebinarId() {
                    return webinarId;
                }

                public void setWebinarId(String webinarId) {
                    this.webinarId = webinarId;
                }
            }
        }

        /**
         * The next course entry, with lecturer details, title, start time and playImgOTO. It
         * carries no status or watch count.
         */
        public static class NextCoursesInfoBean implements Serializable {

            private boolean subscribe;
            private String courseId;
            private String playImgOTO;
            private String lecturerImg;
            private String lecturerIntroduce;
            private String lecturerName;
            private String title;
            /**
             * Start time is raw text, so ordering or countdowns need parsing by the reader.
             */
            private String startTime;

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

            public String getLecturerImg() {
                return lecturerImg;
            }

            public void setLecturerImg(String lecturerImg) {
                this.lecturerImg = lecturerImg;
            }

            public String getLecturerIntroduce() {
                return lecturerIntroduce;
            }

            public void setLecturerIntroduce(String lecturerIntroduce) {
                this.lecturerIntroduce = lecturerIntroduce;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
