/*
 * Builds and caches a Retrofit instance for the payment host. It copies the shared OkHttpFactory
 * client and adds an interceptor that appends the identity query parameters, plus only the
 * Content-Type and Connection headers. The base URL is the stored new pay host, or
 * ServerAddress.getPayUrlNew() when none is stored. getRetrofit builds the instance on first use
 * and returns it unchanged afterwards.
 */
package com.zalbelia.homedoapp.retrofit.base.retrofit_client;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayRetrofitClientNew {

    /**
     * Null until first use, then shared by all callers.
     */
    private static Retrofit retrofit;

    private static void createRetrofitClient(final Context context) {
        // Read only once; changing the stored pay host later does not move the cached client. For
        // example, null or "" here selects getPayUrlNew().
        String payHost = HttpConfig.newInstance(context).getNewPayHost();
        OkHttpClient.Builder builder = OkHttpFactory.getOkHttpClient(context).newBuilder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // Device ID, version, token and registration ID are read from HttpConfig on every
                // request, so a refreshed token is picked up without a rebuild.
                HttpUrl httpUrl = originalRequest.url().newBuilder()
                        .addQueryParameter("Identification", HttpConfig.newInstance(context).getDeviceId())
                        .addQueryParameter("version", HttpConfig.newInstance(context).getVersion())
                        .addQueryParameter("platform", "Android")
                        .addQueryParameter("key", HttpConfig.newInstance(context).getAccessToken())
                        .addQueryParameter("registrationID", HttpConfig.newInstance(context).getRegisterId())
                        .build();
                // No device or channel headers are added on this client.
                Request request = originalRequest.newBuilder()
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("Connection", "keep-alive")
                        .method(originalRequest.method(), originalRequest.body())
                        .url(httpUrl)
                        .build();
                // Forwards the request and returns its response unchanged.
                return chain.proceed(request);
            }
        } );
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(TextUtils.isEmpty(payHost)?ServerAddress.getPayUrlNew():payHost)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
    }

    /**
     * The instance is built once; a Context passed on later calls is ignored.
     */
    public static Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            synchronized (PayRetrofitClientNew.class) {
                if (retrofit == null) {
                    createRetrofitClient(context);
                }
            }
        }
        return retrofit;
    }
}
