/*
 * Serializable category entry of four strings (name, id, url and type), each set and read through
 * plain accessors with no checks.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LiveCateGroyBean implements Serializable {

    private String name;
    private String id;
    private String url;
    /**
     * A string rather than a number, so comparisons against it must use equals, and an unset value
     * is null.
     */
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
