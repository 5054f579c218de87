/*
 * Mutable holder of an image string, a name and a hideDelete flag, all set and read through plain
 * accessors with no checks on the values.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class IdentityResult implements Serializable {
    private String image;
    private String name;
    /**
     * Defaults to false, so a new instance reports hideDelete as false until setHideDelete(true)
     * is called.
     */
    private boolean hideDelete;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isHideDelete() {
        return hideDelete;
    }

    public void setHideDelete(boolean hideDelete) {
        this.hideDelete = hideDelete;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
