/*
 * Builds and caches one OkHttpClient with 30-second connect, read and write timeouts, a network
 * logging interceptor, an application interceptor that buffers each response body, and a cookie
 * jar backed by CustomCookieStore. getOkHttpClient creates the client lazily on its first call,
 * under a class lock, and passes the application context so the cached client keeps no caller's
 * short-lived context. For each response, the interceptor buffers the body, picks a charset and
 * calls isPlaintext before it reads a copy of the body as a string.
 */
package com.zalbelia.homedoapp.retrofit.base;

import android.content.Context;

import com.zalbelia.homedoapp.net.api.HttpLogger;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

public class OkHttpFactory {


    /**
     * Shared client, null until the first getOkHttpClient call builds it; every later call returns
     * this same instance.
     */
    private static OkHttpClient okHttpClient;



    /**
     * Guesses whether the buffer holds text. It decodes up to 16 UTF-8 code points from a copy of
     * the first 64 bytes. Any ISO control character gives false, and so does a multi-byte sequence
     * cut off at the end of that prefix. An empty buffer gives true.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Caps the copy at 64 bytes: a 10-byte buffer copies 10 and a 1000-byte buffer copies
            // 64; copyTo leaves the source buffer unconsumed.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Newline and tab are ISO control characters, so a body with a line break among its
            // first 16 code points counts as not plaintext.
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private static void createHttpClient(final Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        // At level NONE the logging interceptor passes traffic through without writing anything,
        // so HttpLogger receives nothing until this level is raised.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(logging)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response;
                        try {
                            response = chain.proceed(request);
                        } catch (Exception e) {
                            throw e;
                        }
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            BufferedSource source = responseBody.source();
                            // Because the bytes stay in the source's own buffer, whoever reads the
                            // response later still gets the full body.
                            source.request(Long.MAX_VALUE); // Buffer the entire body.
                            Buffer buffer = source.buffer();

                            // UTF-8 is used when there is no Content-Type or the type names no
                            // charset.
                            Charset charset = Charset.forName("UTF-8");
                            MediaType contentType = responseBody.contentType();
                            if (contentType != null) {
                                try {
                                    // A charset named in Content-Type overrides UTF-8; an
                                    // unsupported name throws, and the response is then returned
                                    // without inspecting the body.
                                    charset = contentType.charset(Charset.forName("UTF-8"));
                                } catch (UnsupportedCharsetException e) {
                                    return response;
                                }
                            }

                            // A body that looks binary is handed back untouched.
                            if (!isPlaintext(buffer)) {
                                return response;
                            }
                            // contentLength is -1 when the length is unknown, so only a declared
                            // length of zero skips the read.
                            if (responseBody.contentLength() != 0) {
                                // Reads a copy of the body; the original stays readable.
                                String result = buffer.clone().readString(charset);
                            }
                        }
                        return response;
                    }

                })
                .cookieJar(new CookieJar() {
                    @Override
                    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        // A new store is built from the application context on each load, and the
                        // request URL is not passed to it.
                        CustomCookieStore store = new CustomCookieStore(context);
                        return store.getCookies();
                    }

                    @Override
                    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                        // Each cookie from the response is stored together with the URL it came
                        // from.
                        CustomCookieStore store = new CustomCookieStore(context);
                        for (Cookie item : list) {
                            store.add(httpUrl, item);
                        }
                    }
                })
                .build();

    }

    /**
     * The outer null test skips the lock once the client exists. The inner test stops two threads
     * that both saw null from building two clients. The context argument only matters on the first
     * call.
     */
    public static OkHttpClient getOkHttpClient(Context context) {
        if (okHttpClient == null) {
            synchronized (OkHttpFactory.class) {
                if (okHttpClient == null) {
                    createHttpClient(context.getApplicationContext());
                }
            }
        }
        return okHttpClient;
    }

}
