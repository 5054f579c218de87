/*
 * Serializable value holder for a title bar right button with type, share flag, color, value and
 * link. It has only getters and no constructor or setters, so nothing here assigns the fields.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.bean;

import java.io.Serializable;

/**
 * H5通过changeRightHeader设置的标题栏右侧按钮
 */
public class RightHead implements Serializable {
    private String type;
    private boolean myshare;
    private String color;
    private String value;
    private String link;

    public String getType() {
        return type;
    }

    public boolean isMyshare() {
        return myshare;
    }

    public String getColor() {
        return color;
    }

    public String getValue() {
        return value;
    }

    public String getLink() {
        return link;
    }
}
