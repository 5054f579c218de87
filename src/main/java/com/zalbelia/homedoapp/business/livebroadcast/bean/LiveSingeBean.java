/*
 * Holds three values, an int type, a string cid and a string bgUrl, read and written through plain
 * accessors.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

public class LiveSingeBean {

    /**
     * Defaults to 0 when never set, which readers see the same as an explicit 0.
     */
    private int type;
    private String cid;
    private String bgUrl;

    public int getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }
}
