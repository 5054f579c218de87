/*
 * Lazily creates one static OkHttpClient with 30-second connect, read and write timeouts, a
 * network logging interceptor and a cookie jar backed by CustomCookieStore. Max5sHostNameRetrofit
 * copies this client when it builds its Retrofit instance.
 */
package com.zalbelia.homedoapp.retrofit.base.retrofit_client;

import android.content.Context;

import com.zalbelia.homedoapp.net.api.HttpLogger;
import com.zalbelia.homedoapp.retrofit.base.OkHttpFactory;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class Max5sOkhttpFactory {

    /**
     * Null until the first getOkHttpClient call, then kept for the life of the process.
     */
    private static OkHttpClient okHttpClient;


    private static void createHttpClient(final Context context) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // Level.NONE means the logger prints nothing until this level is raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);


        okHttpClient = new OkHttpClient.Builder()

                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // A fresh store is created on each callback, and every cookie in the
                        // response is added under the response URL.
                        CustomCookieStore cookieStore = new CustomCookieStore(context);
                        for (Cookie cookie : cookies) {
                            cookieStore.add(url, cookie);
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Returns the store's whole getCookies() list; the request URL is not
                        // passed to the store.
                        CustomCookieStore cookieStore = new CustomCookieStore(context);
                        return cookieStore.getCookies();
                    }
                })
                .build();
    }

    public static OkHttpClient getOkHttpClient(Context context) {
        if (okHttpClient == null) {
            // Locks OkHttpFactory.class, so this build and OkHttpFactory's own build cannot run at
            // the same time.
            synchronized (OkHttpFactory.class) {
                if (okHttpClient == null) {
                    // Because the client is static and the cookie jar keeps this Context, the
                    // application context is stored instead of the caller's.
                    createHttpClient(context.getApplicationContext());
                }
            }
        }
        return okHttpClient;
    }
}
