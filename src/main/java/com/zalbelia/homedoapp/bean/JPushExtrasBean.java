/*
 * Holds three string values, h5url, myKey and tabNo, each null until its setter runs; tabNo is
 * kept as text, so any numeric use needs parsing by the caller.
 */
package com.zalbelia.homedoapp.bean;

public class JPushExtrasBean {

    private String h5url;
    private String myKey;
    private String tabNo;

    public String getH5url() {
        return h5url;
    }

    public String getMyKey() {
        return myKey;
    }

    public String getTabNo() {
        return tabNo;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setMyKey(String myKey) {
        this.myKey = myKey;
    }

    public void setTabNo(String tabNo) {
        this.tabNo = tabNo;
    }
}
