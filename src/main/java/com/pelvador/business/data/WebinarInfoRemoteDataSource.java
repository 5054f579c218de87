/*
 * Fetches live-session data from a remote HTTP service and returns the results to SDK callbacks on
 * the Android main thread. Most public methods build a form map and post it through
 * HttpDataSource; two of them instead issue a GET to a URL the caller supplies. Each supplies an
 * OkHttp Callback whose handlers read the body on the network thread and then post a Runnable to
 * the shared main-looper Handler. In most handlers, an HTTP status other than 200 there becomes an
 * error carrying that status. A 200 body goes to a private parser that checks the JSON "code"
 * field and maps the payload into a WebinarInfo, a list of ChatInfo, or a bare success. Transport
 * failures and most parse exceptions are reported with code 20002.
 */
package com.pelvador.business.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.business.ChatServer;
import com.pelvador.business.HttpDataSource;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.source.InteractiveDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.utils.LogManager;
import com.pelvador.logmanager.LogReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息源实现
 *
 */
public class WebinarInfoRemoteDataSource implements WebinarInfoDataSource {
    /**
     * Log tag used by the watch request and by the answer-list logging.
     */
    private static final String TAG = WebinarInfoRemoteDataSource.class.getName();
    /**
     * Handler bound to the main looper, shared by every instance method. Each network callback
     * posts through it, so SDK callbacks and LogReporter calls run on the UI thread. It is static
     * and assigned only in getInstance. The constructor is private, so that is the only way to get
     * an instance, and the Handler is therefore set before any request method can run.
     */
    private static Handler mDelivery;
    /**
     * The single instance, created on the first getInstance call and returned unchanged by every
     * call after that.
     */
    private static WebinarInfoRemoteDataSource INSTANCE;

    /**
     * Private so that instances come only from getInstance, which also creates mDelivery.
     */
    private WebinarInfoRemoteDataSource() {
    }

    /**
     * The first call creates both the instance and mDelivery. Looper.getMainLooper() works from
     * any thread, so the first call need not come from the UI thread.
     */
    public static WebinarInfoRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebinarInfoRemoteDataSource();
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return INSTANCE;
    }


    /**
     * Starts a broadcast by posting id, access token and user id to webinar/start. A null userId
     * is sent as an empty string, so the map never holds null for it. On HTTP 200,
     * dealWatchRespone parses the body into a WebinarInfo for callback. Otherwise, or after a
     * transport failure, callback gets an error and LogReporter collects a failure under the same
     * key it uses for success.
     */
    @Override
    public void getBroadcastWebinarInfo(final String id, final String access_token, String userId,
                                        final LoadWebinarInfoCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("access_token", access_token);
        map.put("user_id", userId == null ? "" : userId);
        HttpDataSource.post("webinar/start", "start", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls onFailure off the main thread, so the reporting and the callback
                // are posted to the main looper. The Runnable can capture e because e is
                // effectively final.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        LogReporter.getInstance().setErr(e.getMessage());
                        // The failure is collected with a null payload. The success path further
                        // down uses the two-argument overload with the same key.
                        LogReporter.getInstance().onCollection("2003", false, null);
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, on the network thread, because string() does blocking I/O
                // and a body can be consumed only once. The Runnable then works only with the
                // cached text and the status.
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the HTTP status is checked here. The JSON "code" inside a 200 body
                        // is checked separately by dealWatchRespone, which can still report an
                        // error to callback.
                        if (response.code() == 200) {
                            // A broadcaster has no viewer id, so pelvadorId is passed as "". The
                            // access token is kept on the result as broadcastToken.
                            dealWatchRespone("", access_token, resultStr, callback);
                            // Success is collected right after dealWatchRespone returns, even when
                            // that parser reported a JSON-level error to callback.
                            LogReporter.getInstance().onCollection("2003", null);
                        } else {
                            LogReporter.getInstance().onCollection("2003", false, null);
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });

    }


    /**
     * Joins a session as a viewer through webinar/watch. pass and pelvadorId become empty strings
     * when null, but name, email and recordId go into the map as given. The response goes through
     * the same parser as the broadcast path. pelvadorId is final so the main-thread Runnable can
     * pass it on.
     */
    @Override
    public void getWatchWebinarInfo(final String id, String name, String email,
                                    String pass, final String pelvadorId, String recordId, final LoadWebinarInfoCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("email", email);
        map.put("record_id", recordId);
        map.put("pass", pass == null ? "" : pass);
        map.put("user_id", pelvadorId == null ? "" : pelvadorId);


        HttpDataSource.post("webinar/watch", "watch", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // This path collects its outcome with an empty JSONObject rather than
                        // null, under its own key.
                        LogReporter.getInstance().onCollection("2004", false, new JSONObject());
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String resultStr = response.body().string();
                // Logs the HTTP status at error level on the network thread, before delivery to
                // the main thread.
                Log.e(TAG, "getWatchWebinarInfo: " + response.code());
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // A viewer has no broadcast token, so "" is passed for it, and pelvadorId
                            // becomes the result's user_id.
                            dealWatchRespone(pelvadorId, "", resultStr, callback);
                            // As in the broadcast path, success is collected whenever the status
                            // is 200, whatever code the body carries.
                            LogReporter.getInstance().onCollection("2004", true, new JSONObject());
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                            LogReporter.getInstance().onCollection("2004", false, new JSONObject());
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads chat records from webinar/chat-history, with showAll encoded as "1" or "0". The
     * records reach chatRecordCallback as a list of ChatInfo built by dealChatHistoryResult. With
     * a null callback, every outcome is dropped without a call.
     */
    @Override
    public void getChatHistory(String joinId, String webinarId, boolean showAll,
                               final ChatServer.ChatRecordCallback chatRecordCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("join_id", joinId);
        map.put("webinar_id", webinarId);
        map.put("show_all", showAll ? "1" : "0");
        HttpDataSource.post("webinar/chat-history", "chathistory", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (chatRecordCallback != null) {
                            chatRecordCallback.onFailed(20002, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String resultStr = response.body().string();
                // The body has already been read above this check, so the response is consumed
                // even when no one listens. With a null callback nothing is posted.
                if (chatRecordCallback != null) {
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.code() == 200) {
                                dealChatHistoryResult(resultStr, chatRecordCallback);
                            } else {
                                chatRecordCallback.onFailed(response.code(), response.message());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the question-and-answer list for a user in a session from question/lists and maps it
     * through parseJson. joinId is sent under the key user_id.
     */
    @Override
    public void getAnswerList(String joinId, String webinarId, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // TextUtils.isEmpty is true for null and for a zero-length string. Either case fails at
        // once on the calling thread, with no request and no trip through mDelivery.
        if (TextUtils.isEmpty(joinId)) {
            // 20002 is reused here for a missing id. It is the same code the transport and parse
            // errors use.
            chatRecordCallback.onFailed(20002, "userId error");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", joinId);
        map.put("webinar_id", webinarId);
        HttpDataSource.post("question/lists", "lists", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (chatRecordCallback != null) {
                            chatRecordCallback.onFailed(20002, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike getChatHistory, the null check comes before the body is read, so the body
                // is left unread when no callback exists.
                if (chatRecordCallback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                // The raw body goes to LogManager.innerLog on the network thread before delivery.
                LogManager.innerLog(TAG, resultStr);
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            parseJson(resultStr, chatRecordCallback);
                        } else {
                            chatRecordCallback.onFailed(response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Issues a plain GET to the caller-supplied url. On HTTP 200 it passes the raw body to
     * onWebinarInfoLoaded with a null WebinarInfo, so the caller must parse the token text itself.
     * The JSON code is not checked here.
     */
    @Override
    public void getPublishToken(String url, final LoadWebinarInfoCallback callback) {
        HttpDataSource.get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            callback.onWebinarInfoLoaded(resultStr, null);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });

    }


    /**
     * Same flow as getPublishToken: a GET on url, the raw body with a null info on HTTP 200, and
     * an error otherwise. The two methods share identical code.
     */
    @Override
    public void getPublishURL(String url, final LoadWebinarInfoCallback callback) {
        HttpDataSource.get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            callback.onWebinarInfoLoaded(resultStr, null);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns a start or watch response into a WebinarInfo. A JSON code of 200 fills the object from
     * the "data" object and calls onWebinarInfoLoaded with both the raw text and the object. Any
     * other code is passed on with the body's msg. Thrown exceptions, such as those from malformed
     * JSON or a missing data object, are caught at the end and reported as 20002.
     */
    private void dealWatchRespone(String pelvadorId, String access_token, String resultStr, LoadWebinarInfoCallback callback) {
        try {
            WebinarInfo paramLiveInfo = new WebinarInfo();
            JSONObject jsonObject = new JSONObject(resultStr);
            WebinarInfo liveInfo;
            // optString and optInt return defaults instead of throwing. A body without "code"
            // therefore reads as 0 and takes the error branch, with msg as an empty string.
            String msg = jsonObject.optString("msg");
            int code = jsonObject.optInt("code");
            if (code == 200) {
                // optJSONObject returns null when "data" is missing or not an object. The next
                // line then throws NullPointerException, which ends in the 20002 error.
                JSONObject data = jsonObject.optJSONObject("data");
                int userForbidChat = data.optInt("user_forbidchat");
                int allForbidChat = data.optInt("all_forbidchat");
                // Chat is forbidden when either the user or the whole room is blocked. For
                // example, user_forbidchat 0 and all_forbidchat 1 give true, and only values other
                // than 1 for both give false.
                paramLiveInfo.chatforbid = userForbidChat == 1 || allForbidChat == 1;
                paramLiveInfo.media_srv = data.optString("media_srv");
                paramLiveInfo.streamtoken = data.optString("streamtoken");
                paramLiveInfo.dispatch_host = data.optString("dispatch_host");
                paramLiveInfo.webinar_id = data.optString("webinar_id");
                paramLiveInfo.msg_token = data.optString("msg_token");
                paramLiveInfo.host = data.optString("host");
                paramLiveInfo.layout = data.optInt("layout");
                paramLiveInfo.buffer = data.optInt("buffer");
                paramLiveInfo.video = data.optString("video");
                paramLiveInfo.rtmp_video = data.optString("rtmp_video");
                paramLiveInfo.docurl = data.optString("docurl");
                paramLiveInfo.status = data.optInt("status");
                paramLiveInfo.page = data.optInt("page");
                paramLiveInfo.doc = data.optString("doc");
                paramLiveInfo.join_id = data.optString("join_id");
                // The reporter's user id is the SDK-wide id, unless that id equals the empty
                // string, in which case the server's join_id is used. This line must stay after
                // the join_id assignment above it.
                LogReporter.getInstance().setUserid("".equals(PelvadorSDK.getUserId()) ? paramLiveInfo.join_id : PelvadorSDK.getUserId());
                paramLiveInfo.msg_server = data.optString("msg_server");
                paramLiveInfo.chat_server = data.optString("chat_server");
                paramLiveInfo.chat_token = data.optString("chat_token");
                paramLiveInfo.publish_server = data.optString("publish_server");
                paramLiveInfo.session_id = data.optString("session_id");
                // user_id and broadcastToken are copied from the arguments rather than from the
                // JSON, so the same parser serves both roles.
                paramLiveInfo.user_id = pelvadorId;
                paramLiveInfo.broadcastToken = access_token;
                paramLiveInfo.use_white_board = data.optInt("use_white_board");
                paramLiveInfo.use_doc = data.optInt("use_doc");
                paramLiveInfo.is_publish_vr = data.optInt("is_publish_vr");
                paramLiveInfo.against_url = data.optString("against_url");
                paramLiveInfo.against_token = data.optString("against_token");
                paramLiveInfo.video_path = data.optString("video_path");
                paramLiveInfo.is_interact = data.optString("is_interact");
                paramLiveInfo.hands_up = data.optString("hands_up");
                paramLiveInfo.enterToken = data.optString("room_token");
                paramLiveInfo.vss_room_id = data.optString("vss_room_id");
                paramLiveInfo.vss_token = data.optString("vss_token");
                paramLiveInfo.question_status = data.optInt("question_status");
                paramLiveInfo.setCast_screen(data.optInt("cast_screen"));
                // A Notice is always attached. When "notice" is absent, its fields keep whatever
                // values a new Notice has.
                WebinarInfo.Notice notice1 = new WebinarInfo.Notice();
                JSONObject optJSONObject = data.optJSONObject("notice");
                if (optJSONObject != null) {
                    notice1.content = optJSONObject.optString("content");
                    notice1.publish_release_time = optJSONObject.optString("publish_release_time");
                }
                // optDouble yields NaN when cheat_num is missing or not numeric, so a NaN check
                // distinguishes missing from zero.
                paramLiveInfo.cheat_num = data.optDouble("cheat_num");
                paramLiveInfo.notice = notice1;
                // Stream lists and quality definitions are parsed only when status is 1. For any
                // other status, hlsStreams, streams and every definition slot keep their initial
                // contents.
                if (paramLiveInfo.status == 1) {
                    //解析hls数据
                    JSONObject hlsObject = data.optJSONObject("hls");
                    if (hlsObject != null) {
                        JSONArray hls = hlsObject.optJSONArray("streams");
                        if (hls != null && hls.length() > 0) {

                            for (int i = 0; i < hls.length(); i++) {
                                // Each entry is cast to JSONObject. A non-object entry throws
                                // ClassCastException, which aborts the whole parse into the 20002
                                // error.
                                JSONObject stream = (JSONObject) hls.opt(i);
                                // Stream is an inner class, so a throwaway WebinarInfo is created
                                // only to serve as its enclosing instance. The Stream itself is
                                // added to paramLiveInfo.hlsStreams.
                                WebinarInfo liveInfo2 = new WebinarInfo();
                                WebinarInfo.Stream stream1 = liveInfo2.new Stream();
                                String name1 = stream.optString("name");
                                String value1 = stream.optString("src");
                                stream1.name = name1;
                                stream1.src = value1;
                                paramLiveInfo.hlsStreams.add(stream1);
                            }
                        }
                        // Each of the four named definitions is copied into its HLS_ prefixed slot
                        // only when present. Absent ones leave their slot untouched.
                        JSONObject definitions = hlsObject.optJSONObject("definitions");
                        if (definitions != null) {
                            JSONObject A = definitions.optJSONObject("A");
                            if (A != null) {
                                paramLiveInfo.HLS_A.value = A.optString("value");
                                paramLiveInfo.HLS_A.valid = A.optInt("valid");
                            }
                            JSONObject SD = definitions.optJSONObject("SD");
                            if (SD != null) {
                                paramLiveInfo.HLS_SD.value = SD.optString("value");
                                paramLiveInfo.HLS_SD.valid = SD.optInt("valid");
                            }
                            JSONObject HD = definitions.optJSONObject("HD");
                            if (HD != null) {
                                paramLiveInfo.HLS_HD.value = HD.optString("value");
                                paramLiveInfo.HLS_HD.valid = HD.optInt("valid");
                            }
                            JSONObject UHD = definitions.optJSONObject("UHD");
                            if (UHD != null) {
                                paramLiveInfo.HLS_UHD.value = UHD.optString("value");
                                paramLiveInfo.HLS_UHD.valid = UHD.optInt("valid");
                            }
                        }
                    }
                    //解析rtmp数据
                    JSONObject rtmpObject = data.optJSONObject("rtmp");
                    // RTMP data has the same shape as HLS, but it lands in streams and in the
                    // unprefixed A, SD, HD and UHD slots.
                    if (rtmpObject != null) {
                        JSONArray rtmp = rtmpObject.optJSONArray("streams");
                        if (rtmp != null && rtmp.length() > 0) {
                            for (int i = 0; i < rtmp.length(); i++) {
                                JSONObject stream = (JSONObject) rtmp.opt(i);
                                // liveInfo is reassigned on each pass, only to serve as the
                                // enclosing instance for the new Stream.
                                liveInfo = new WebinarInfo();
                                WebinarInfo.Stream stream1 = liveInfo.new Stream();
                                String name1 = stream.optString("name");
                                String value1 = stream.optString("src");
                                stream1.name = name1;
                                stream1.src = value1;
                                paramLiveInfo.streams.add(stream1);
                            }
                        }
                        JSONObject definitions = rtmpObject.optJSONObject("definitions");
                        if (definitions != null) {
                            JSONObject A = definitions.optJSONObject("A");
                            if (A != null) {
                                paramLiveInfo.A.value = A.optString("value");
                                paramLiveInfo.A.valid = A.optInt("valid");
                            }
                            JSONObject SD = definitions.optJSONObject("SD");
                            if (SD != null) {
                                paramLiveInfo.SD.value = SD.optString("value");
                                paramLiveInfo.SD.valid = SD.optInt("valid");
                            }
                            JSONObject HD = definitions.optJSONObject("HD");
                            if (HD != null) {
                                paramLiveInfo.HD.value = HD.optString("value");
                                paramLiveInfo.HD.valid = HD.optInt("valid");
                            }
                            JSONObject UHD = definitions.optJSONObject("UHD");
                            if (UHD != null) {
                                paramLiveInfo.UHD.value = UHD.optString("value");
                                paramLiveInfo.UHD.valid = UHD.optInt("valid");
                            }
                        }
                    }
                }
                // A Report is always attached, with its fields filled from data_report only when
                // that object is present.
                WebinarInfo.Report report = new WebinarInfo.Report();
                JSONObject data_report = data.optJSONObject("data_report");
                if (data_report != null) {
                    report.guid = data_report.optString("guid");
                    report.vid = data_report.optString("vid");
                    report.vfid = data_report.optString("vfid");
                    report.vtype = data_report.optString("vtype");
                    report.topic = data_report.optString("topic");
                    report.host = data_report.optString("host");
                }
                paramLiveInfo.data_report = report;

                //解析直播的filters
                JSONArray filters = data.optJSONArray("filters");
                // Each filter entry is cast to String, so a numeric or object entry throws and
                // turns the whole response into the 20002 error. When the array is absent, filters
                // keeps its initial value.
                if (filters != null) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < filters.length(); i++) {
                        list.add((String) filters.get(i));
                    }
                    paramLiveInfo.filters = list;
                }

                //解析分辨率信息
                JSONArray quality = data.optJSONArray("quality");
                if (quality != null) {
                    // qualitiesjson keeps the array's JSON text beside the parsed list. For
                    // example, ["SD","HD"] gives that text plus a two-element list. Without the
                    // array, qualitiesjson is "[]" and qualities is not reassigned.
                    paramLiveInfo.qualitiesjson = quality.toString();
                    paramLiveInfo.qualities = new ArrayList<>();
                    for (int i = 0; i < quality.length(); i++) {
                        paramLiveInfo.qualities.add((String) quality.get(i));
                    }
                } else {
                    paramLiveInfo.qualitiesjson = "[]";
                }
                // 成功回调
                callback.onWebinarInfoLoaded(resultStr, paramLiveInfo);
            } else {
                // A JSON code other than 200 is forwarded unchanged with the server's msg. Callers
                // can therefore receive server codes as well as HTTP statuses and 20002.
                PelvadorCallback.ErrorCallback(callback, code, msg);
            }
        } catch (Exception e) {
            // Exceptions thrown anywhere in the try block, including inside onWebinarInfoLoaded,
            // end here as 20002. getMessage() may be null for some exceptions.
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds the chat history by passing each element of "data" to ChatServer.getMessageInfo with
     * false, skipping elements for which it returns null. A 200 code delivers the list, which may
     * be empty. Other codes go to onFailed with msg, and exceptions become onFailed with 20002.
     */
    private void dealChatHistoryResult(String resultStr, final ChatServer.ChatRecordCallback chatRecordCallback) {
        List<ChatServer.ChatInfo> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(resultStr);
            String msg = obj.optString("msg");
            int code = obj.optInt("code");
            if (code == 200) {
                // optJSONArray returns null for a missing or non-array "data". The loop's
                // data.length() then throws, and the catch reports 20002.
                JSONArray data = obj.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    ChatServer.ChatInfo info = ChatServer.getMessageInfo(data.optJSONObject(i), false);
                    if (info != null) {
                        list.add(info);
                    }
                }
                chatRecordCallback.onDataLoaded(list);
            } else {
                chatRecordCallback.onFailed(code, msg);
            }

        } catch (Exception e) {
            chatRecordCallback.onFailed(20002, e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Maps the question list into ChatInfo objects whose questionData holds the question fields.
     * When an "answer" object exists, questionData also holds a nested QuestionData for the reply.
     * Of the two, only that nested reply has is_open read from the JSON. A code other than 200
     * goes to onFailed with msg.
     */
    private void parseJson(String json, ChatServer.ChatRecordCallback chatRecordCallback) {
        List<ChatServer.ChatInfo> list = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            String msg = jsonObject.optString("msg");
            int code = jsonObject.optInt("code");
            if (code == 200) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                // A missing "data" array, or a non-object entry, throws NullPointerException. That
                // exception is caught below and only printed.
                for (int i = 0; i < jsonArray.length(); i++) {
                    ChatServer.ChatInfo chatInfo = new ChatServer.ChatInfo();
                    ChatServer.ChatInfo.QuestionData questionData = new ChatServer.ChatInfo.QuestionData();
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    questionData.id = jsonObject1.optString("id");
                    questionData.nick_name = jsonObject1.optString("nick_name");
                    questionData.content = jsonObject1.optString("content");
                    questionData.join_id = jsonObject1.optString("join_id");
                    questionData.created_at = jsonObject1.optString("created_at");
                    questionData.role_name = jsonObject1.optString("role_name");
                    questionData.avatar = jsonObject1.optString("avatar");
                    questionData.type = jsonObject1.optString("type");
                    // When the entry has no answer object, questionData.answer is left as a new
                    // QuestionData leaves it.
                    JSONObject answer = jsonObject1.optJSONObject("answer");
                    if (answer != null) {
                        ChatServer.ChatInfo.QuestionData answerdata = new ChatServer.ChatInfo.QuestionData();
                        answerdata.id = answer.optString("id");
                        answerdata.avatar = answer.optString("avatar");
                        answerdata.nick_name = answer.optString("nick_name");
                        answerdata.content = answer.optString("content");
                        answerdata.join_id = answer.optString("join_id");
                        answerdata.created_at = answer.optString("created_at");
                        answerdata.role_name = answer.optString("role_name");
                        answerdata.is_open = answer.optInt("is_open");
                        questionData.answer = answerdata;
                    }
                    chatInfo.questionData = questionData;
                    list.add(chatInfo);
                }
                chatRecordCallback.onDataLoaded(list);
            } else {
                chatRecordCallback.onFailed(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pages through comment history via webinar/comment-history. limit and pos are passed through
     * as strings, unchanged. Parsing runs in dealCommentData on the main thread after an HTTP 200.
     */
    @Override
    public void getCommentHistory(String joinId, String webinarId, String limit, String pos, final ChatServer.ChatRecordCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("join_id", joinId);
        map.put("webinar_id", webinarId);
        map.put("limit", limit);
        map.put("pos", pos);
        HttpDataSource.post("webinar/comment-history", "commenthistory", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(20002, e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            dealCommentData(resultStr, callback);
                        } else {
                            callback.onFailed(response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Converts each comment into a ChatInfo with event fixed to "msg", plus its mention list,
     * display text and optional quoted reply. A 200 code delivers the complete list, and other
     * codes go to onFailed with msg. Any exception, for example from an entry without a "data"
     * object, becomes onFailed with 20002, and no partial list is delivered.
     */
    private void dealCommentData(String resultStr, ChatServer.ChatRecordCallback callback) {
        List<ChatServer.ChatInfo> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(resultStr);
            String msg = obj.optString("msg");
            int code = obj.optInt("code");
            if (code == 200) {
                JSONArray data = obj.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject1 = data.optJSONObject(i);
                    ChatServer.ChatInfo chatInfo = new ChatServer.ChatInfo();
                    chatInfo.account_id = jsonObject1.optString("account_id");
                    chatInfo.id = jsonObject1.optString("id");
                    chatInfo.user_name = jsonObject1.optString("user_name");
                    chatInfo.avatar = jsonObject1.optString("avatar");
                    chatInfo.room = jsonObject1.optString("room");
                    chatInfo.time = jsonObject1.optString("time");
                    chatInfo.role = jsonObject1.optString("role_name");
                    chatInfo.event = "msg";

                    JSONObject dataObj = jsonObject1.optJSONObject("data");
                    JSONArray optJSONArray1 = jsonObject1.optJSONArray("atList");
                    // atList is always assigned, and is empty when the entry has none, so readers
                    // of chatInfo.atList get a list rather than null.
                    List<ChatServer.ChatInfo.AtListBean> list1 = new ArrayList<>();
                    if (optJSONArray1 != null) {
                        for (int j = 0; j < optJSONArray1.length(); j++) {
                            // An atList element that is not an object makes optJSONObject return
                            // null. The next line then throws, failing the whole page.
                            JSONObject optJSONObject = optJSONArray1.optJSONObject(j);
                            ChatServer.ChatInfo.AtListBean atListBean = new ChatServer.ChatInfo.AtListBean();
                            atListBean.nickName = optJSONObject.optString("nickName");
                            atListBean.accountId = optJSONObject.optString("accountId");
                            atListBean.index = optJSONObject.optInt("index");
                            list1.add(atListBean);
                        }
                    }
                    chatInfo.atList = list1;
                    ChatServer.ChatInfo.ChatData data1 = new ChatServer.ChatInfo.ChatData();
                    String chatText = dataObj.optString("text");
                    // Masked mentions are restored in the display text. With text "hi ***Ann" and
                    // an atList entry whose nickName is "Ann", the loop yields "hi @Ann".
                    // String.replace rewrites every occurrence, not just the first.
                    for (ChatServer.ChatInfo.AtListBean atListBean : list1) {
                        String replaceStr = "***" + atListBean.nickName;
                        chatText = chatText.replace(replaceStr, "@" + atListBean.nickName);
                    }
                    data1.text = chatText;
                    chatInfo.msgData = data1;



                    ChatServer.ChatInfo.ReplyMsg replyMsg = new ChatServer.ChatInfo.ReplyMsg();
                    JSONObject replyMsg1 = jsonObject1.optJSONObject("replyMsg");
                    // Reply fields are renamed on the way in: sendId becomes account_id, nickName
                    // becomes user_name, roleName becomes role and sendTime becomes time. A
                    // replyMsg object without "content" throws at content1 and fails the whole
                    // page.
                    if (replyMsg1 != null) {
                        replyMsg.type = replyMsg1.optString("type");
                        replyMsg.avatar = replyMsg1.optString("avatar");
                        replyMsg.account_id = replyMsg1.optString("sendId");
                        replyMsg.user_name = replyMsg1.optString("nickName");
                        replyMsg.role = replyMsg1.optString("roleName");

                        ChatServer.ChatInfo.ReplyMsg.Content content = new ChatServer.ChatInfo.ReplyMsg.Content();
                        JSONObject content1 = replyMsg1.optJSONObject("content");
                        content.type = content1.optString("type");
                        content.textContent = content1.optString("text_content");
                        replyMsg.content = content;

                        replyMsg.time = replyMsg1.optString("sendTime");
                        chatInfo.replyMsg = replyMsg;
                    } else {
                        // replyMsg is set to null explicitly, so a comment without a quote carries
                        // null rather than an empty ReplyMsg.
                        chatInfo.replyMsg = null;
                    }
                    list.add(chatInfo);
                }
                callback.onDataLoaded(list);
            } else {
                callback.onFailed(code, msg);
            }
        } catch (Exception e) {
            callback.onFailed(20002, e.getMessage());
        }

    }

    /**
     * Records a sign-in for signId via webinar/sign-record. On HTTP 200, dealSignInData turns the
     * JSON code into onSuccess or an error.
     */
    @Override
    public void performSignIn(String webinarId, String userId, String name, String signId, final RequestCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("webinar_id", webinarId);
        map.put("user_id", userId);
        map.put("name", name);
        map.put("sign_id", signId);
        HttpDataSource.post("webinar/sign-record", "sign-record", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A null callback returns before the body is read. In onFailure, the null case is
                // left to PelvadorCallback.ErrorCallback.
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            dealSignInData(resultStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Only the code field matters. A 200 calls onSuccess with no data, any other code is passed on
     * with msg, and unparsable text gives 20002.
     */
    private void dealSignInData(String resultStr, RequestCallback callback) {
        try {
            JSONObject obj = new JSONObject(resultStr);
            String msg = obj.optString("msg");
            int code = obj.optInt("code");
            if (code == 200) {
                callback.onSuccess();
            } else {
                PelvadorCallback.ErrorCallback(callback, code, msg);
            }
        } catch (Exception e) {
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
        }
    }


    /**
     * Sends a winner's contact details for lottery id, with user_id posted as join_id. The HTTP
     * status is not consulted: the body is always parsed as JSON on the main thread. A non-200
     * reply with a JSON body reports its own code, and a non-JSON one ends as 20002.
     */
    @Override
    public void submitLotteryInfo(String user_id, String id, String name, String phone, final RequestCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("join_id", user_id);
        map.put("lottery_id", id);
        map.put("name", name);
        map.put("phone", phone);
        HttpDataSource.post("webinar/setlotteryinfo", "setlotteryinfo", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject(resultStr);
                            String msg = object.optString("msg");
                            int code = object.optInt("code");
                            // Success needs code 200 inside the body. A missing code reads as 0
                            // and is forwarded as an error with the body's msg.
                            if (code == 200) {
                                callback.onSuccess();
                            } else {
                                PelvadorCallback.ErrorCallback(callback, code, msg);
                            }
                        } catch (Exception e) {
                            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * Ends a broadcast through webinar/stop, sending inavToken as access_token. Like
     * submitLotteryInfo, it parses the body inline without looking at the HTTP status, and reports
     * success only for JSON code 200.
     */
    @Override
    public void stopBroadcast(String id, String inavToken, final RequestCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", inavToken);
        map.put("id", id);
        HttpDataSource.post("webinar/stop", "stop", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject(resultStr);
                            String msg = object.optString("msg");
                            int code = object.optInt("code");
                            if (code == 200) {
                                callback.onSuccess();
                            } else {
                                PelvadorCallback.ErrorCallback(callback, code, msg);
                            }
                        } catch (Exception e) {
                            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * Answers an interaction invite. accept_status is sent as a decimal string under "type",
     * join_id goes out under join_uid, and api_name repeats the endpoint's last segment. On HTTP
     * 200, the body goes to parseJsonForBase.
     */
    @Override
    public void replyInvitation(String join_id, String webinarId, int accept_status, final RequestCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("join_uid", join_id);
        map.put("webinar_id", webinarId);
        map.put("type", String.valueOf(accept_status));
        map.put("api_name", "reply-invite");
        HttpDataSource.post("interact/reply-invite", "reply-invite", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            parseJsonForBase(resStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a hands-up request to interact/handsup with type as a decimal string. The response
     * flows the same way as in replyInvitation.
     */
    @Override
    public void onHand(String join_id, String webinarId, int type, final RequestCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("join_uid", join_id);
        map.put("webinar_id", webinarId);
        map.put("type", String.valueOf(type));
        HttpDataSource.post("interact/handsup", "handsup", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            parseJsonForBase(resultStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads only code and msg. A 200 calls onSuccess, and anything else calls callback.onError
     * directly rather than through PelvadorCallback.ErrorCallback. A JSONException is only
     * printed, so the callback then receives no call at all.
     */
    private void parseJsonForBase(String result, RequestCallback callback) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            String msg = jsonObject.optString("msg");
            int code = jsonObject.optInt("code");
            if (code == 200) {
                callback.onSuccess();
            } else {
                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests interaction room details from interact/info. pass and user_id become empty strings
     * when null, and nickname is sent as name. On HTTP 200, parseJsonForInfo builds a reduced
     * WebinarInfo for InteractiveCallback.onSuccess.
     */
    @Override
    public void getInteractiveInfo(String webinar_id, String nickname, String email, String pass, String user_id, final InteractiveDataSource.InteractiveCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("webinar_id", webinar_id);
        map.put("name", nickname);
        map.put("email", email);
        map.put("pass", pass == null ? "" : pass);
        map.put("user_id", user_id == null ? "" : user_id);
        HttpDataSource.post("interact/info", "info", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            parseJsonForInfo(resultStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }


    /**
     * Fills only the room token, message server and token, join id, webinar id, role, nickname and
     * data report of a new WebinarInfo. Unlike the watch parser, it uses getJSONObject for data
     * and data_report. A missing one throws JSONException, which is printed and leaves the
     * callback uncalled.
     */
    private void parseJsonForInfo(String result, InteractiveDataSource.InteractiveCallback callback) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            String msg = jsonObject.optString("msg");
            int code = jsonObject.optInt("code");
            if (code == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                WebinarInfo webinarInfo = new WebinarInfo();
                webinarInfo.enterToken = data.optString("room_token");
                webinarInfo.msg_server = data.optString("msg_server");
                webinarInfo.msg_token = data.optString("msg_token");
                // The join id is read from join_uid here, while the watch parser reads join_id.
                webinarInfo.join_id = data.optString("join_uid");
                // webinar_id is read as an int and turned back into text. Both 123 and "123" give
                // "123", while a missing or non-numeric value gives "0".
                webinarInfo.webinar_id = String.valueOf(data.optInt("webinar_id"));
                webinarInfo.role_name = String.valueOf(data.optString("role_name"));
                webinarInfo.nick_name = String.valueOf(data.optString("nick_name"));
                // A Report is created only when the new WebinarInfo has none. If WebinarInfo
                // builds one itself, the fields below are written into that existing Report.
                if (webinarInfo.data_report == null) {
                    webinarInfo.data_report = new WebinarInfo.Report();
                }
                JSONObject data_report = data.getJSONObject("data_report");
                webinarInfo.data_report.topic = data_report.optString("topic");
                webinarInfo.data_report.vtype = data_report.optString("vtype");
                webinarInfo.data_report.guid = data_report.optString("guid");
                webinarInfo.data_report.vfid = data_report.optString("vfid");
                webinarInfo.data_report.vid = data_report.optString("vid");
                webinarInfo.data_report.host = data_report.optString("host");
                callback.onSuccess(webinarInfo);
            } else {
                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
