/*
 * Lazily builds and caches one Retrofit instance for pay verification, using the shared OkHttp
 * client unchanged with the UnionPay verify converter. The base URL is HttpConfig's pay host, or
 * ServerAddress's pay URL when that host is null or empty. It is read only once, so a later change
 * of pay host does not reach the cached instance.
 */
package com.zalbelia.retrofit_http_library.base.retrofit_client;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.converter.UnionPayVerifyConverterFactory;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.RetrofitClient;

import retrofit2.Retrofit;

/**
 * 银联支付 http 网络请求实例
 */
public class UnionPayVerifyRetrofitClient {


    private static Retrofit retrofit;

    private Context context;


    private static void createRetrofitClient(final Context context) {
        String payHost = HttpConfig.newInstance(context).getPayHost();

        retrofit = new Retrofit.Builder()
                .client(OkHttpFactory.getOkHttpClient(context))
                .baseUrl(TextUtils.isEmpty(payHost)?ServerAddress.getPayUrl():payHost)
                .addConverterFactory(UnionPayVerifyConverterFactory.create())
                .build();
    }


    public static Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                // The second check under the lock keeps concurrent first calls from building two
                // instances.
                if (retrofit == null) {
                    createRetrofitClient(context);
                }
            }
        }
        return retrofit;
    }


}
