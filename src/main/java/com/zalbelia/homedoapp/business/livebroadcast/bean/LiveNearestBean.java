/*
 * Describes one course entry with its date, title, name, text state, image and course id, plus a
 * numeric classState.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LiveNearestBean implements Serializable {

    private String date;
    private String title;
    private String name;
    /**
     * A text state, separate from the int classState below. Setting one does not change the other.
     */
    private String state;
    /**
     * There is no setter here, so within this class the field keeps its default 0 unless it is
     * filled some other way.
     */
    private int classState;
    private String imgUrl;
    private String courseId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getClassState() {
        return classState;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
