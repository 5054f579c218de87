/*
 * Pairs an arbitrary data object with the title text shown for it, through plain getters and
 * setters with no checks.
 */
package com.zalbelia.homedoapp.feedback.view;

public class WheelData {
    /**
     * 数据
     */
    private Object data;
    /**
     * 展示标题
     */
    private String showTitle;
    public Object getData() {
        return data;
    }
    public String getShowTitle() {
        return showTitle;
    }
    public void setData(Object data) {
        this.data = data;
    }
    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }
}
