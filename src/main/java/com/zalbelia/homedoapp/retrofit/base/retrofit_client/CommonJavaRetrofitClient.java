/*
 * Builds, once per process, the Retrofit instance used for the common Java API. It copies the
 * shared OkHttp client and adds an interceptor that stamps every request with device, app-version,
 * channel and login-token values as query parameters and headers. It then attaches a Gson
 * converter built on the shared Gson. getRetrofit creates this instance lazily on first use and
 * keeps the context of that first caller.
 */
package com.zalbelia.homedoapp.retrofit.base.retrofit_client;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;
import com.zalbelia.homedoapp.utils.AppUtils;
import com.zalbelia.homedoapp.utils.GetDiviceInfoUtil;
import com.meituan.android.walle.WalleChannelReader;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * common java 接口（bff-common-api）的 http 网络请求实例
 */
public class CommonJavaRetrofitClient {
    /**
     * Set by createRetrofitClient and returned to every later caller; the context passed on later
     * calls is ignored.
     */
    private static Retrofit retrofit;

    private static void createRetrofitClient(final Context context) {
        // newBuilder copies the base client's configuration, so the interceptor added below
        // applies only to this client and not to the one OkHttpFactory returns.
        OkHttpClient.Builder builder = OkHttpFactory.getOkHttpClient(context).newBuilder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The interceptor runs on every request and calls HttpConfig each time rather than
                // caching values when the client is built.
                Request originalRequest = chain.request();
                // These values are appended to the existing query; a parameter already present
                // under the same name is kept, and a second copy is added.
                HttpUrl httpUrl = originalRequest.url().newBuilder()
                        .addQueryParameter("Identification", HttpConfig.newInstance(context).getDeviceId())
                        .addQueryParameter("version", AppUtils.getVersionName(context))
                        .addQueryParameter("platform", "Android")
                        .addQueryParameter("key", HttpConfig.newInstance(context).getAccessToken())
                        .addQueryParameter("registrationID", HttpConfig.newInstance(context).getRegisterId())
                        .build();
                // OkHttp rejects null header values, so brand, model, OS version, IMEI and Android
                // id fall back to an empty string. addHeader also keeps any header of the same
                // name that is already on the request.
                Request request = originalRequest.newBuilder()
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("x-platform", "Android")
                        .addHeader("x-identification",HttpConfig.newInstance(context).getDeviceId())
                        .addHeader("x-version",AppUtils.getVersionName(context))
                        .addHeader("x-registrationID",HttpConfig.newInstance(context).getRegisterId())
                        .addHeader("ticket",HttpConfig.newInstance(context).getAccessToken())
                        .addHeader("deviceId",HttpConfig.newInstance(context).getAppOffLineId())
                        .addHeader("x-channel", WalleChannelReader.getChannel(context,""))
                        .addHeader("x-brand",AndroidSystemUtils.getDeviceBrand()!=null? AndroidSystemUtils.getDeviceBrand():"")
                        .addHeader("x-phoneModel",AndroidSystemUtils.getSystemModel()!=null?AndroidSystemUtils.getSystemModel():"")
                        .addHeader("x-operatingSystem",AndroidSystemUtils.getSystemVersion()!=null?AndroidSystemUtils.getSystemVersion():"")
                        .addHeader("x-imei", GetDiviceInfoUtil.getInstance().getIMEI(context)!=null? GetDiviceInfoUtil.getInstance().getIMEI(context):"")
                        .addHeader("x-oaid",HttpConfig.newInstance(context).getOaid())
                        .addHeader("x-androidId", GetDiviceInfoUtil.getInstance().getAndroidIdNew(context)!=null?GetDiviceInfoUtil.getInstance().getAndroidIdNew(context):"")
                        .method(originalRequest.method(), originalRequest.body())
                        .url(httpUrl)
                        .build();
                // The rebuilt request keeps the original method and body; only the URL and headers
                // change.
                return chain.proceed(request);
            }
        });
        // Uses GsonConverterFactory directly rather than JsonConverterFactory, so String return
        // types here are parsed by Gson as JSON strings instead of being returned as raw text.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(ServerAddress.getCommonJavaBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
    }

    /**
     * Creation uses a double check: the class lock lets one thread at a time reach
     * createRetrofitClient, and the inner check stops a second build once the instance exists.
     */
    public static Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            synchronized (CommonJavaRetrofitClient.class) {
                if (retrofit == null) {
                    createRetrofitClient(context);
                }
            }
        }
        return retrofit;
    }
}
