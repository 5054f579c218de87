/*
 * Builds and caches one process-wide Retrofit instance for the CPS base URL. getRetrofit creates
 * it lazily on its first call through createRetrofitClient. That method copies the shared OkHttp
 * client and adds an interceptor that stamps every outgoing request with device, version and
 * platform query parameters plus a token header. The context passed on that first call is the one
 * every later request uses.
 */
package com.zalbelia.retrofit_http_library.base.retrofit_client;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.retrofit_http_library.base.converter.JsonConverterCpsFactory;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class RetrofitClientCps {


    private static Retrofit retrofit;

    private Context context;


    private static void createRetrofitClient(final Context context) {

        // newBuilder keeps the shared client's settings and connection pool, and lets the
        // interceptor be added without changing the shared client.
        OkHttpClient.Builder builder = OkHttpFactory.getOkHttpClient(context).newBuilder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // HttpConfig is read inside intercept on each request, not once at build time;
                // addQueryParameter appends, so a request that already carries version gets it
                // twice.
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter("Identification", HttpConfig.newInstance(context).getDeviceId())
                        .addQueryParameter("version", HttpConfig.newInstance(context).getVersion())
                        .addQueryParameter("platform", "WY_Android")
                        .build();
                return chain.proceed(request.newBuilder()
                        .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .header("Connection", "keep-alive")
                        .header("Token", HttpConfig.newInstance(context).getAccessToken())
                        .method(request.method(), request.body())
                        .url(url)
                        .build());
            }
        });
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(ServerAddress.getCpsBaseUrl())
                .addConverterFactory(JsonConverterCpsFactory.create())
                .build();
    }


    public static Retrofit getRetrofit(Context context) {
        // The null check is repeated under the lock so that two threads that both see null do not
        // both build a client.
        if (retrofit == null) {
            synchronized (RetrofitClientCps.class) {
                if (retrofit == null) {
                    createRetrofitClient(context);
                }
            }
        }
        return retrofit;
    }


}
