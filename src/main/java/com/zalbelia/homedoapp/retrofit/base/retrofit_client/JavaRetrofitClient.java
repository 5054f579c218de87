/*
 * Builds and caches one Retrofit instance for the main JSON API and tags every request with
 * device, version, token and channel data. createRetrofitClient copies the shared OkHttpFactory
 * client, adds an interceptor that rewrites each outgoing request, and fixes the base URL from the
 * stored host or a ServerAddress fallback. getRetrofit builds the instance once and returns it on
 * every later call. The interceptor checks AppConfig consent on each request, so the device
 * identifiers are sent only after isAgree() returns true.
 */
package com.zalbelia.homedoapp.retrofit.base.retrofit_client;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.config.AppConfig;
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

public class JavaRetrofitClient {
    private  Context context;

    /**
     * Shared by all callers; stays null until the first getRetrofit call fills it.
     */
    private static Retrofit retrofit;

    private static void createRetrofitClient(final Context context) {
        // Read once, at build time, so a host stored later does not change the cached instance;
        // null or "" selects ServerAddress.getJavaBaseUrl() further down.
        String baseHost = HttpConfig.newInstance(context).getBaseHost();
        // newBuilder() gives a copy that shares the base client's connection pool and dispatcher,
        // so the interceptor added here runs only for this Retrofit and leaves the shared client
        // unchanged.
        OkHttpClient.Builder builder = OkHttpFactory.getOkHttpClient(context).newBuilder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // Values are fetched through HttpConfig on every request, not captured once, so a
                // new access token or registration ID takes effect on the next call; "time" is the
                // current epoch milliseconds, so no two request URLs are identical.
                HttpUrl httpUrl = originalRequest.url().newBuilder()
                        .addQueryParameter("Identification", HttpConfig.newInstance(context).getDeviceId())
                        .addQueryParameter("version", AppUtils.getVersionName(context))
                        .addQueryParameter("platform", "Android")
                        .addQueryParameter("key", HttpConfig.newInstance(context).getAccessToken())
                        .addQueryParameter("registrationID", HttpConfig.newInstance(context).getRegisterId())
                        .addQueryParameter("time", String.valueOf(System.currentTimeMillis()))
                        .build();
                // When isAgree() is false, x-identification, deviceId, x-imei, x-oaid and
                // x-androidId are sent as "". OkHttp's addHeader rejects a null value, so brand,
                // model, OS version, IMEI and Android ID fall back to "". addHeader appends, so a
                // header the call already declares is sent twice.
                Request request = originalRequest.newBuilder()
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("x-platform", "Android")
                        .addHeader("x-identification",AppConfig.getInstance(context).isAgree()?HttpConfig.newInstance(context).getDeviceId():"")
                        .addHeader("x-version",AppUtils.getVersionName(context))
                        .addHeader("x-registrationID",HttpConfig.newInstance(context).getRegisterId())
                        .addHeader("ticket",HttpConfig.newInstance(context).getAccessToken())
                        .addHeader("deviceId",AppConfig.getInstance(context).isAgree()?HttpConfig.newInstance(context).getAppOffLineId():"")
                        .addHeader("x-channel", WalleChannelReader.getChannel(context,""))
                        .addHeader("x-brand",AndroidSystemUtils.getDeviceBrand()!=null? AndroidSystemUtils.getDeviceBrand():"")
                        .addHeader("x-phoneModel",AndroidSystemUtils.getSystemModel()!=null?AndroidSystemUtils.getSystemModel():"")
                        .addHeader("x-operatingSystem",AndroidSystemUtils.getSystemVersion()!=null?AndroidSystemUtils.getSystemVersion():"")
                        .addHeader("x-imei",AppConfig.getInstance(context).isAgree()&&GetDiviceInfoUtil.getInstance().getIMEI(context)!=null? GetDiviceInfoUtil.getInstance().getIMEI(context):"")
                        .addHeader("x-oaid",AppConfig.getInstance(context).isAgree()?HttpConfig.newInstance(context).getOaid():"")
                        .addHeader("x-androidId",AppConfig.getInstance(context).isAgree()&& GetDiviceInfoUtil.getInstance().getAndroidIdNew(context)!=null?GetDiviceInfoUtil.getInstance().getAndroidIdNew(context):"")
                        .method(originalRequest.method(), originalRequest.body())
                        .url(httpUrl)
                        .build();
                // Hands the rewritten request down the chain; the response is returned unchanged.
                return chain.proceed(request);
            }
        });
        // GsonUtils supplies the Gson instance that GsonConverterFactory uses to read and write
        // bodies.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(TextUtils.isEmpty(baseHost)?ServerAddress.getJavaBaseUrl():baseHost)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
    }

    /**
     * The null check runs twice so that only the first caller pays for the lock. A Context passed
     * after the first build is ignored, because the interceptor keeps the one it was built with.
     */
    public static Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            synchronized (JavaRetrofitClient.class) {
                if (retrofit == null) {
                    createRetrofitClient(context);
                }
            }
        }
        return retrofit;
    }
}
