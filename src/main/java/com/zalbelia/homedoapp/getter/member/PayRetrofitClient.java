/*
 * Holds one Retrofit instance for payment calls, built on first use with OkHttpFactory's client
 * and PayJsonConverterFactory. The base URL is HttpConfig's pay host, or ServerAddress.getPayUrl()
 * when that host is empty.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.converter.PayJsonConverterFactory;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.RetrofitClient;

import retrofit2.Retrofit;

public class PayRetrofitClient {
    private Context context;
    private static Retrofit retrofit;

    private static void createRetrofitClient(Context mContext) {
        HttpConfig httpconfig = HttpConfig.newInstance(mContext);
        String url = httpconfig.getPayHost();
        String payUrl = "";
        if (TextUtils.isEmpty(url))
            payUrl = ServerAddress.getPayUrl();
        else
            payUrl = url;
        retrofit = new Retrofit.Builder().client(OkHttpFactory.getOkHttpClient(mContext))
                .baseUrl(payUrl)
                .addConverterFactory(PayJsonConverterFactory.create())
                .build();
    }

    public static Retrofit getRetrofit(Context mContext) {
        // Checked again inside the lock so that two threads that both saw null create the client
        // only once. The Context is used only on that first call and ignored afterwards.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    createRetrofitClient(mContext);
                }
            }
        }
        return retrofit;
    }
}
