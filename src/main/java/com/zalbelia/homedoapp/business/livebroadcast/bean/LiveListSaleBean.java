/*
 * Carries wid, type, classId and a background URL. It also holds a LocalActivityManager reference
 * that is excluded from serialization.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import android.app.LocalActivityManager;

import java.io.Serializable;

public class LiveListSaleBean implements Serializable {

    private String wid;
    private int type;
    private String classId;
    private String bgUrl;
    /**
     * Marked transient, so Java serialization skips it. A copy read back from a stream has this
     * field null, and callers must set it again.
     */
    private transient LocalActivityManager localActivityManager;

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public LocalActivityManager getLocalActivityManager() {
        return localActivityManager;
    }

    public void setLocalActivityManager(LocalActivityManager localActivityManager) {
        this.localActivityManager = localActivityManager;
    }
}
