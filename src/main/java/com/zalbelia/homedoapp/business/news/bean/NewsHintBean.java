/*
 * Serializable pair of strings, content and desc, stored and returned unchanged. There is no
 * checking and no default, so either may be null.
 */
package com.zalbelia.homedoapp.business.news.bean;

import java.io.Serializable;

public class NewsHintBean implements Serializable {

    private String content;
    private String desc;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
