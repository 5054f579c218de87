/*
 * Wraps a paged-style list response: it extends NewBaseHttpResult and adds an int total plus a
 * list of DataBean rows, each describing a lecturer and a course. All members are plain accessors,
 * so the total and the list are stored exactly as received. Nothing ties one to the other.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class LiveFollowAnchorListResult extends NewBaseHttpResult  {

    /**
     * A primitive int that defaults to 0. It is independent of data.size(), so a total of 50 can
     * come with a list of 10 rows.
     */
    private int total;
    /**
     * Stays null when no list was set, so callers iterating it need a null check before the loop.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Declared static, so rows can be created without an enclosing LiveFollowAnchorListResult
     * instance.
     */
    public static class DataBean {

        private String courseId;
        /**
         * courseNum and playNum are counts carried as text and need parsing before any arithmetic.
         */
        private String courseNum;
        private String lecturerImg;
        private String lecturerIntroduce;
        private String lecturerLabel;
        private String lecturerName;
        private String playNum;
        /**
         * A primitive int status that reads 0 when it was never set.
         */
        private int status;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public String getLecturerImg() {
            return lecturerImg;
        }

        public String getLecturerIntroduce() {
            return lecturerIntroduce;
        }

        public String getLecturerLabel() {
            return lecturerLabel;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getPlayNum() {
            return playNum;
        }

        public int getStatus() {
            return status;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public void setLecturerImg(String lecturerImg) {
            this.lecturerImg = lecturerImg;
        }

        public void setLecturerIntroduce(String lecturerIntroduce) {
            this.lecturerIntroduce = lecturerIntroduce;
        }

        public void setLecturerLabel(String lecturerLabel) {
            this.lecturerLabel = lecturerLabel;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public void setPlayNum(String playNum) {
            this.playNum = playNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
