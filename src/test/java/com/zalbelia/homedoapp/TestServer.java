package com.zalbelia.homedoapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.service.NetworkService;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;

/**
 * Test support: one MockWebServer on this machine for the whole run, which the app's own host
 * setting (HttpConfig.setBaseHost / setPayHost, as HostNameRequest sets them) points the clients at.
 * The clients are built once per run, so the server never changes its address. Each test answers
 * paths with {@link #answer}; any other path gets a 404. Retrofit calls back on the main thread only
 * where java.vm.name is "Dalvik", as on Android, so that is set before the first request. The
 * screens' base activities bind NetworkService; as Android's bindService does, they get its binder.
 */
public final class TestServer {

    private static MockWebServer server;
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static final BlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();

    private static final String[] CLIENTS = {
            "com.zalbelia.homedoapp.retrofit.base.OkHttpFactory",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.RetrofitClient",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonJavaRetrofitClient",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonRetrofitClient",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.JavaRetrofitClient",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.NewCommonJavaRetrofitClient",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.SeckillJavaRetrofitClient",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.UnionPayVerifyRetrofitClient",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.Max5sHostNameRetrofit",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.PayRetrofitClientNew",
            "com.zalbelia.homedoapp.retrofit.base.retrofit_client.Max5sOkhttpFactory",
            "com.zalbelia.homedoapp.getter.member.PayRetrofitClient",
            "com.zalbelia.retrofit_http_library.base.retrofit_client.UnionPayVerifyRetrofitClient",
            "com.zalbelia.retrofit_http_library.base.retrofit_client.RetrofitClientCps",
    };

    private TestServer() {
    }

    /** Starts the server once, forgets the answers and requests of earlier tests, points the app at it. */
    public static synchronized void start(Context context) throws IOException {
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    String path = request.getRequestUrl().encodedPath();
                    for (Map.Entry<String, String> e : answers.entrySet()) {
                        if (path.endsWith(e.getKey())) {
                            return new MockResponse().setBody(e.getValue())
                                    .setHeader("Content-Type", "application/json; charset=UTF-8");
                        }
                    }
                    return new MockResponse().setResponseCode(404);
                }
            });
            server.start();
        }
        answers.clear();
        requests.clear();
        forgetClients();
        String host = server.url("/").toString();
        HttpConfig.newInstance(context).setBaseHost(host);
        HttpConfig.newInstance(context).setPayHost(host);
        HttpConfig.newInstance(context).setNewPayHost(host);
        Application app = (Application) context.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetworkService.class),
                Robolectric.setupService(NetworkService.class).onBind(null));
    }

    /**
     * The app's HTTP clients are static and keep the Application they were first built with (its
     * cookies and settings); each test has a new Application, so the clients are built again.
     */
    private static void forgetClients() {
        for (Field field : clientFields()) {
            try {
                field.set(null, null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The static Retrofit and OkHttpClient fields of the app's clients, made accessible. */
    private static List<Field> clientFields() {
        List<Field> fields = new ArrayList<>();
        for (String name : CLIENTS) {
            try {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())
                            && (field.getType() == Retrofit.class || field.getType() == OkHttpClient.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }

    /** The local server's host name. */
    public static String host() {
        return server.getHostName();
    }

    /** Answers every request whose path ends with {@code pathEnd} with this JSON body. */
    public static void answer(String pathEnd, String json) {
        answers.put(pathEnd, json);
    }

    /** The next request the server got, waiting up to five seconds; null if none came. */
    public static RecordedRequest takeRequest() throws InterruptedException {
        return requests.poll(5, TimeUnit.SECONDS);
    }

    /** Runs the main looper until the condition holds, for up to five seconds; returns whether it held. */
    public static boolean waitUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Waits until the app's clients have handed every answer on to the main looper, then runs it,
     * again while what ran sends more (a loader asks for one item after another).
     */
    public static void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            for (int i = 0; i < 250 && runningCalls() > 0; i++) {
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (runningCalls() == 0) {
                return;
            }
        }
    }

    private static int runningCalls() throws IllegalAccessException {
        int running = 0;
        for (Field field : clientFields()) {
            Object client = field.get(null);
            if (client instanceof Retrofit) {
                client = ((Retrofit) client).callFactory();
            }
            if (client instanceof OkHttpClient) {
                running += ((OkHttpClient) client).dispatcher().runningCallsCount();
            }
        }
        return running;
    }

    public interface Condition {
        boolean holds();
    }
}