/*
 * Wraps a result that has one nested DataBean, and that DataBean carries a single course id.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;

/**
 * 房间号key值对应的课程
 */
public class LiveIsTrueRoomResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * This is a boxed Integer, so it is null when absent. Unboxing it straight into an int
         * throws NullPointerException.
         */
        private Integer courseId;

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }
    }
}
