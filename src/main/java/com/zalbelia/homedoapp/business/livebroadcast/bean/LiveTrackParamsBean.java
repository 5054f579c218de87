/*
 * Holds a single webinar id, with a plain getter and setter.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

public class LiveTrackParamsBean {

    int webinarId;


    public int getWebinarId() {
        return webinarId;
    }

    public void setWebinarId(int webinarId) {
        this.webinarId = webinarId;
    }

}
