/*
 * Builds and caches a Retrofit instance that uses the shared OkHttpFactory client as is, with no
 * interceptor of its own, and decodes bodies with JsonConverterFactory. The base URL is the stored
 * host, or ServerAddress.getJavaBaseUrl() when it is empty.
 */
package com.zalbelia.homedoapp.retrofit.base.retrofit_client;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.converter.JsonConverterFactory;

import retrofit2.Retrofit;

public class RetrofitClient {
    /**
     * Null until getRetrofit first runs.
     */
    private static Retrofit retrofit;

    private static void createRetrofitClient(Context context) {
        // Read once at build time; for example, "" here makes the base URL getJavaBaseUrl().
        String baseHost = HttpConfig.newInstance(context).getBaseHost();
        retrofit = new Retrofit.Builder()
                .client(OkHttpFactory.getOkHttpClient(context))
                .baseUrl(TextUtils.isEmpty(baseHost)?ServerAddress.getJavaBaseUrl():baseHost)
                .addConverterFactory(JsonConverterFactory.create())
                .build();
    }

    /**
     * Builds at most once. Later callers get the cached instance, whatever Context they pass.
     */
    public static Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    createRetrofitClient(context);
                }
            }
        }
        return retrofit;
    }
}
