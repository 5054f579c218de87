/*
 * Response model of the feedback submission; on top of the NewBaseHttpResult fields it carries
 * data as a plain string.
 */
package com.zalbelia.homedoapp.net.request;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 意见反馈提交结果，data 为返回的提示文字
 */
public class ReactionResult extends NewBaseHttpResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
