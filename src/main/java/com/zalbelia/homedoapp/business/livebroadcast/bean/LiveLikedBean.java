/*
 * Carries a like result as a single String data field on top of NewBaseHttpResult. The field stays
 * null when unset.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 点赞结果
 */
public class LiveLikedBean extends NewBaseHttpResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
