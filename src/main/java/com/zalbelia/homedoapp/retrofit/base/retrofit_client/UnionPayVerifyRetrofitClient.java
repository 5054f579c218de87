/*
 * Builds and caches a Retrofit instance on the shared OkHttpFactory client, with
 * UnionPayVerifyConverterFactory handling bodies. The base URL is the stored pay host, or
 * ServerAddress.getPayUrl() when none is stored.
 */
package com.zalbelia.homedoapp.retrofit.base.retrofit_client;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.converter.UnionPayVerifyConverterFactory;

import retrofit2.Retrofit;

public class UnionPayVerifyRetrofitClient {
    private  Context context;

    /**
     * Null until the first getRetrofit call, then reused.
     */
    private static Retrofit retrofit;

    private static void createRetrofitClient(Context context) {
        // Read only at build time; for example, null or "" selects getPayUrl().
        String payHost = HttpConfig.newInstance(context).getPayHost();
        retrofit = new Retrofit.Builder()
                .client(OkHttpFactory.getOkHttpClient(context))
                .baseUrl(TextUtils.isEmpty(payHost)? ServerAddress.getPayUrl():payHost)
                .addConverterFactory( UnionPayVerifyConverterFactory.create())
                .build();
    }

    /**
     * Builds at most once, then returns the same instance.
     */
    public static Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            // Uses RetrofitClient.class as its monitor, so its first build and RetrofitClient's
            // first build cannot run at the same time.
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    createRetrofitClient(context);
                }
            }
        }
        return retrofit;
    }
}
