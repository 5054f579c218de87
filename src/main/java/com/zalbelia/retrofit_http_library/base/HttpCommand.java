/*
 * Abstract base for request commands. Subclasses implement execute and cancel, and get a Retrofit
 * callback, a retrofit field and a needVerify flag kept here. getRetrofit returns RetrofitClient's
 * instance by default, and subclasses such as BaseHttpCmdJava override it. The constants are
 * parameter names and values that subclasses use when building requests.
 */
package com.zalbelia.retrofit_http_library.base;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.retrofit_client.RetrofitClient;

import retrofit2.Callback;
import retrofit2.Retrofit;

public abstract class HttpCommand<T> {

    /**
     * The session ID parameter is sent under the name "key".
     */
    protected static final String KEY_PARAM_SESSION_ID = "key";
    protected static final String KEY_REGISTRATIONID = "registrationID";
    protected static final String KEY_JDATA = "jdata";
    protected static final String KEY_DTOS = "dtos";
    protected static final String KEY_PLATFORM= "platform";
    protected static final String KEY_VERSION="version";
    protected static final String KEY_IDENTIFICATION="Identification";
    /**
     * Unlike the other constants, this holds the value "Android" rather than a parameter name.
     */
    protected static final  String KEY_CHANNEL="Android";

    protected static final String KEY_CHANNEL_TYPE="ChannelType";//渠道

    protected static final String KEY_IDFA="Idfa";

    public abstract void execute();

    /**
     * 取消请求
     */
    public abstract void cancel();


    /**
     * False unless setNeedVerify(true) is called; this class only stores the flag.
     */
    private boolean needVerify;//是否需要验证token

    public boolean isNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(boolean needVerify) {
        this.needVerify = needVerify;
    }

    public Callback<T> mCallback;
    public   Retrofit retrofit;

    /**
     * Both pContext and the retrofit field are left out here; the instance comes from
     * RetrofitClient on each call.
     */
    public Retrofit getRetrofit(Context pContext) {
        return RetrofitClient.getRetrofit(pContext);
    }


    public void setCallback(Callback<T> pCallback) {
        this.mCallback = pCallback;
    }

}
