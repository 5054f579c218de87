/*
 * Holds one process-wide Retrofit instance for the common server address, built on first use with
 * the shared OkHttp client and the JSON converter.
 */
package com.zalbelia.homedoapp.retrofit.base.retrofit_client;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.converter.JsonConverterFactory;

import retrofit2.Retrofit;

/**
 * common 域名的 http 网络请求实例
 */
public class CommonRetrofitClient {
    private static Retrofit retrofit;

    private static void createRetrofitClient(Context context) {
        retrofit = new Retrofit.Builder()
                .client(OkHttpFactory.getOkHttpClient(context))
                .baseUrl(ServerAddress.getCommonUrl())
                .addConverterFactory(JsonConverterFactory.create())
                .build();
    }

    /**
     * Builds the instance on the first call only; the second null check inside the lock keeps two
     * racing threads from both building it. Later calls ignore the context argument and return the
     * same instance.
     */
    public static Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            synchronized (CommonRetrofitClient.class) {
                if (retrofit == null) {
                    createRetrofitClient(context);
                }
            }
        }
        return retrofit;
    }
}
