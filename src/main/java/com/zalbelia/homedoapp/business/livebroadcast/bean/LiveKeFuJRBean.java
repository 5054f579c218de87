/*
 * Serializable holder for one settingId string, which this class only lets callers set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LiveKeFuJRBean implements Serializable {

    private String settingId;

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }
}
