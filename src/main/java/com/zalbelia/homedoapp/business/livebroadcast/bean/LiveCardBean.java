/*
 * Serializable card model of five strings (title, name, object, headUrl and courseId), each read
 * and written directly with no checks.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LiveCardBean implements Serializable {

    private String title;
    private String name;
    /**
     * The field called object is a String, not an Object, so only text can be stored in it.
     */
    private String object;
    private String headUrl;
    /**
     * Kept as a string, so it can be passed on as text without conversion, and a null stays null.
     */
    private String courseId;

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

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
