/*
 * Response model whose data is a String; it stays null until setData is called.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 保存用户观看课程日志的结果
 */
public class SaveWatchLogResult extends NewBaseHttpResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
