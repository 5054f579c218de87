/*
 * Fetches the host prefix by calling getHostName with an absolute address and getBody(). It
 * overrides getRetrofit so that this one command runs on the client from Max5sHostNameRetrofit
 * instead of the default client. The static strings at the end are key names for the body.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.Max5sHostNameRetrofit;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HostNameCmd extends BaseHttpCmdJava {

    //获取host
    public HostNameCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // The path is appended directly to the base URL, so the base URL must end with a separator
        // for the address to be well formed.
        return getApiService().getHostName(ServerAddress.getJavaBaseUrl() + "home/getUrlPrefix", getBody());
    }

    @Override
    public Retrofit getRetrofit(Context context) {
        // Only this command gets this client; the other commands shown keep the inherited
        // getRetrofit.
        return Max5sHostNameRetrofit.getRetrofit(context);
    }

    //type mobileBrand mobileSize updateDate
    public static String HOST_TYPE = "type"; // 0= ios,1= android
    public static String MOBILE_BRAND = "mobileBrand"; //手机品牌
    public static String MOBILE_SIZE = "mobileSize"; //手机品牌型号
    public static String UPDATE_DATE = "updateDate"; //日志更新的年月日如（2019-03-11）
}
