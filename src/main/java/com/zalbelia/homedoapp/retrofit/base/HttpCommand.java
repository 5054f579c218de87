/*
 * Abstract base for a network command. It holds the parameter key names shared by subclasses, the
 * Retrofit instance, the response callback and a verification flag. Subclasses implement execute
 * and cancel. The callback has to be set with setCallback before execute, because BaseHttpCmd
 * enqueues its call with mCallback. getRetrofit returns the default client and can be overridden
 * to choose another one, as BaseHttpCmdJava does.
 */
package com.zalbelia.homedoapp.retrofit.base;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.retrofit_client.RetrofitClient;

import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * 功能描述：进行 http 操作的基类，具体操作可见 {@link BaseHttpCmd}
 */
public abstract class HttpCommand<T> {

    // 公共参数的 KEY
    protected static final String PARAM_KEY = "key";
    /**
     * Name of the parameter that carries the packed JSON of the child parameters. BaseHttpCmd
     * checks for it before building it.
     */
    protected static final String PARAM_JDATA = "jdata";
    protected static final String PARAM_DTOS = "dtos";
    protected static final String PARAM_VERSION = "version";
    protected static final String PARAM_PLATFORM = "platform";
    protected static final String PARAM_CHANNEL_TYPE = "ChannelType";
    protected static final String PARAM_IDENTIFICATION = "Identification";
    protected static final String PARAM_IDFA = "Idfa";
    protected static final String PARAM_REGISTRATION_ID = "registrationID";

    /**
     * Sent as the platform parameter on every BaseHttpCmd request.
     */
    protected static final String PLATFORM_ANDROID = "Android";

    // 创建完成后，会回调此对象来实现具体的回调处理
    public Callback<T> mCallback;

    // retrofit 对象，实现网络请求的对象
    public Retrofit retrofit;

    // 是否需要验签
    private boolean needVerify;

    // 执行请求
    public abstract void execute();

    // 取消请求
    public abstract void cancel();

    /**
     * Runs again on each execute. The result replaces the retrofit field, which getApiService then
     * reads.
     */
    public Retrofit getRetrofit(Context context) {
        return RetrofitClient.getRetrofit(context);
    }

    public void setCallback(Callback<T> callback) {
        mCallback = callback;
    }

    public boolean isNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(boolean needVerify) {
        this.needVerify = needVerify;
    }
}
