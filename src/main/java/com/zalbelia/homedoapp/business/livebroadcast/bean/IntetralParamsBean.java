/*
 * Request parameters: a channel id and a list of integer type codes.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.util.List;

/**
 * 我的奖券参数
 */

public class IntetralParamsBean {
    private int channelId;
    private List<Integer> type;

    public int getChannelId() {
        return channelId;
    }

    /**
     * Returns the stored list itself, null until setType runs; changes a caller makes to it show
     * up here.
     */
    public List<Integer> getType() {
        return type;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
}
