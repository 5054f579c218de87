/*
 * Builds the request parameters for a Retrofit call and runs that call. A subclass overrides
 * getCall to produce the Retrofit Call, and getApiService, which needs retrofit, works once
 * execute has set it. execute first gets the Retrofit instance and then enqueues the call with the
 * mCallback inherited from HttpCommand, so setCallback must be called before execute. getParams
 * adds the shared fields read from HttpConfig: token, version, platform, device ID and push ID.
 * Unless a jdata entry is already there, it also packs the child parameters into one JSON object
 * string stored under jdata.
 */
package com.zalbelia.homedoapp.retrofit.base;

import android.content.Context;

import com.zalbelia.homedoapp.net.api.ApiService;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 功能描述：进行 http 操作的基类
 */
public class BaseHttpCmd extends HttpCommand {

    /**
     * Used to reach the stored values in HttpConfig and to get the Retrofit instance in execute.
     */
    protected Context context;

    // 参数
    protected RequestParams params;

    // service
    protected ApiService apiService;

    // 构造
    public BaseHttpCmd(Context context, RequestParams params) {
        this.context = context;
        this.params = params;
    }

    // 构造
    public BaseHttpCmd(Context context, RequestParams params, boolean needVerify) {
        this.context = context;
        this.params = params;
        // needVerify is private in HttpCommand, so it can only be set through this setter.
        setNeedVerify(needVerify);
    }

    // 获取 Call;
    protected Call<?> getCall() {
        // Returns null here, but execute calls enqueue on the result, so any subclass that is
        // executed must override this.
        return null;
    }

    // 获取通用参数
    public RequestParams getParams() {
        // Creates params on first use, so a command built with null params still sends the common
        // fields.
        if (params == null) {
            params = new RequestParams();
        }

        // HttpConfig.newInstance returns one shared instance, so every read here uses the same
        // preferences file. A token that was never stored is sent as an empty string.
        String token = HttpConfig.newInstance(context).getAccessToken();
        String versionName = HttpConfig.newInstance(context).getVersion();

        // 填充基础参数
        params.add(PARAM_KEY, token);
        params.add(PARAM_VERSION, versionName);
        params.add(PARAM_PLATFORM, PLATFORM_ANDROID);
        params.add(PARAM_IDENTIFICATION, HttpConfig.newInstance(context).getDeviceId());
        // The same device ID is sent as both Identification and Idfa.
        params.add(PARAM_IDFA, HttpConfig.newInstance(context).getDeviceId());
        params.add(PARAM_REGISTRATION_ID, HttpConfig.newInstance(context).getRegisterId());
        LogUtil.e("REGISTRATIONID",HttpConfig.newInstance(context).getRegisterId());

        // If the caller already put jdata, it is kept as it is and only logged. Otherwise
        // buildJdata builds it from the child parameters.
        if (!params.getParentParams().containsKey(PARAM_JDATA)) {
            buildJdata(params);
        } else {
            HttpLog.resultJson(params.getParentParams().get(PARAM_JDATA));
        }
        return params;
    }

    /**
     * 多层嵌套json转化器
     */
    protected void buildJdata(RequestParams params) {
        // Serializes each child entry as "key":value followed by a comma, then wraps the result in
        // braces.
        if (params.getChildParams().size() > 0) {
            StringBuilder jdata = new StringBuilder();
            Iterator iterator = params.getChildParams().entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // JSONArray and JSONObject values are inserted through toString without quotes, so
                // they stay nested JSON and are not sent as strings.
                if (entry.getValue() instanceof JSONArray) {
                    jdata.append("\"" + entry.getKey() + "\"").append(":")
                            .append(entry.getValue().toString()).append(",");
                } else if (entry.getValue() instanceof JSONObject) {
                    jdata.append("\"" + entry.getKey() + "\"").append(":")
                            .append(entry.getValue().toString()).append(",");
                } else {
                    // Plain values are quoted after string conversion, with backslashes and quotes
                    // escaped, so a number is sent as a string.
                    jdata.append("\"" + entry.getKey() + "\"").append(":")
                            .append("\"" + String.valueOf(entry.getValue()).replace("\\", "\\\\").replace("\"", "\\\"") + "\"").append(",");
                }
            }
            // Each entry added a trailing comma, and the size check above guarantees at least one,
            // so removing the last character leaves a valid object. Example: children a=1 and
            // b=[2] give "a":"1","b":[2], and the result is {"a":"1","b":[2]}.
            String jsonResul = "{" + jdata.deleteCharAt(jdata.length() - 1).toString() + "}";
            HttpLog.resultJson(jsonResul);
            params.add(PARAM_JDATA, jsonResul);
        } else {
            // With no child parameters, jdata is still sent, as the empty object {}.
            params.add(PARAM_JDATA, "{}");
        }
    }

    // 实现父类的 execute, 通过 Retrofit 执行具体请求
    @Override
    public void execute() {
        // retrofit must be assigned before getCall runs, because getApiService calls
        // retrofit.create. getRetrofit is dispatched to the subclass, so an override can pick the
        // client.
        retrofit = getRetrofit(context);
        getCall().enqueue(mCallback);
    }

    @Override
    public void cancel() {
        // getCall is asked again here, so cancel acts on whatever call the subclass returns at
        // this moment. A null result is skipped.
        if (getCall() != null) {
            getCall().cancel();
        }
    }

    // 通过 retrofit 创建 ApiService
    public ApiService getApiService() {
        // Creates an ApiService from the current retrofit on every call and stores it in
        // apiService. It needs execute to have set retrofit first.
        apiService = retrofit.create(ApiService.class);
        return apiService;
    }

}
