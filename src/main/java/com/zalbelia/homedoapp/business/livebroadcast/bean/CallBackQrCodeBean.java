/*
 * Serializable holder that pairs an integer type code with a content string, both set and read
 * through plain accessors; no type values are defined or checked here.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class CallBackQrCodeBean implements Serializable {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
