/*
 * Describes one entry as an int image value plus title and detail text, and is Serializable so the
 * whole entry can be written out at once.
 */
package com.zalbelia.homedoapp.model;

import java.io.Serializable;

public class HomeFunction implements Serializable {
    private String detail;
    /**
     * imgUrl holds an int, not text, despite its name; callers pass and read a numeric value.
     */
    private int imgUrl;
    private String title;

    public HomeFunction(int imgUrl, String title, String detail) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.detail = detail;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getImgUrl() {
        return this.imgUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
