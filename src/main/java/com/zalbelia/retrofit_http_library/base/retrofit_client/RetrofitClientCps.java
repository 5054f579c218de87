package com.zalbelia.retrofit_http_library.base.retrofit_client;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.OkHttpFactory;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.base.converter.JsonConverterCpsFactory;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.r;
import okhttp3.u;
import okhttp3.w;
import okhttp3.y;

import retrofit2.Retrofit;

/**
 * Holds one Retrofit for the CPS base URL, built on first use and then shared by every caller in
 * the process.
 */
public class RetrofitClientCps {


    private static Retrofit retrofit;

    private Context context;


    /**
     * Runs only under the class lock in getRetrofit. The context given here is captured by the
     * anonymous class, so every later request reads HttpConfig through this first context.
     */
    private static void createRetrofitClient(final Context context) {

        u.a builder = OkHttpFactory.getOkHttpClient(context).x();
        builder.a(new r() {
            @Override
            public y intercept(r.a chain) throws IOException {
                // HttpConfig is read on each request rather than once at build time, so a changed
                // device id, version or access token reaches the next call without rebuilding this
                // client.
                w request = chain.a();
                // Every request gets the Identification, version and platform query parameters
                // appended to its own URL.
                HttpUrl url = request.a().n()
                        .a("Identification", HttpConfig.newInstance(context).getDeviceId())
                        .a("version", HttpConfig.newInstance(context).getVersion())
                        .a("platform", "WY_Android")
                        .c();
                // The original method and body are passed on, so only the URL and these headers
                // differ from what the caller built.
                return chain.a(request.e()
                        .b("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .b("Connection", "keep-alive")
                        .b("Token", HttpConfig.newInstance(context).getAccessToken())
                        .a(request.b(), request.d())
                        .a(url)
                        .d());
            }
        });
        retrofit = new Retrofit.Builder()
                .client(builder.a())
                .baseUrl(ServerAddress.getCpsBaseUrl())
                .addConverterFactory(JsonConverterCpsFactory.create())
                .build();
    }


    /**
     * Double-checked creation: the outer null check skips the lock once the client exists.
     * Contexts passed on later calls are ignored.
     */
    public static Retrofit getRetrofit(Context context) {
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
