/*
 * Describes one share request as a command object: callers put values under the key constants
 * below into RequestParams, and getCall turns the body built from them into a Retrofit call.
 */
package com.zalbelia.homedoapp.net.http.share;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class NoviceShareCmd extends BaseHttpCmdJava {


    /**
     * 客户端传值  分享的平台（必选）
     */
    public static final String K_APP ="platform";
    /**
     * 客户端传值 微信好友：wechat；微信朋友圈:friend；微信收藏：favorite；新浪微博：weibo
     */
    public static final String K_UTILS ="shareTo";
    /**
     * 客户端传值 分享的界面（必选）
     */
    public static final String K_WEB = "url";
    /**
     * 客户端传值    分享的名称（微信，微博）
     */
    public static final String K_NAME = "name";


    public NoviceShareCmd(Context context, RequestParams params) {
        super(context, params);

    }

    /**
     * Only builds the Call; Retrofit sends nothing until the caller executes or enqueues it.
     */
    @Override
    public Call<?> getCall() {

        return getApiService().noviceShare(getBody());
    }
}
