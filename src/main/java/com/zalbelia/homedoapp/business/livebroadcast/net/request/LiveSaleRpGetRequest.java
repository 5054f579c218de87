/*
 * Sends the current account id and one package id through LiveSaleRpGetCmd and reports the
 * LiveSaleRpGetResult to mListener. requestList is the entry point. getParams builds the body, and
 * newHttpCommand attaches the callback before execution. mListener is not declared in this class,
 * so it comes from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleRpGetResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSaleRpGetCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class LiveSaleRpGetRequest extends BaseHttpRequest<LiveSaleRpGetResult> {

    private Context mContext;

    public LiveSaleRpGetRequest(Context context) {
        mContext = context;
    }

    /**
     * A null packageId yields empty params, without an accountId either. The command is still
     * built and executed with them.
     */
    private RequestParams getParams(String packageId) {
        if (packageId == null) {
            return new RequestParams();
        }

        RequestParams params = new RequestParams();

        // If either put throws JSONException, the trace is printed and params are returned with
        // whatever was added before the failure. For example, a failure inside getSingleValue
        // leaves only accountId in the params.
        try {
            params.putJson("accountId", UserInfoConfig.getInstance(mContext).getAccountId());
            // 获取 packageList[] 的单个值
            params.putJson("packageList", getSingleValue(packageId));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;

    }

    /**
     * 获取json数组的单个值
     * @param packageId
     * @return JSONObject
     * @throws JSONException
     */
    private JSONObject getSingleValue(String packageId) throws JSONException {
        JSONArray array = new JSONArray();
        JSONObject object = new CustomJsonObject();
        object.put("packageId", packageId);
        array.put(object);

        // The returned object holds one key, packageId, and getParams stores it under packageList.
        return object;
    }

    private HttpCommand newHttpCommand(String packageId) {
        HttpCommand command = new LiveSaleRpGetCmd(mContext, getParams(packageId));
        NewBaseCallback<LiveSaleRpGetResult> callback = new NewBaseCallback<LiveSaleRpGetResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                // mListener is checked at response time, so a listener set after requestList still
                // receives the result.
                if (mListener != null) {
                    mListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LiveSaleRpGetResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call creates a new command. Results from overlapping calls all go to the same
     * mListener.
     */
    public void requestList(String packageId) {
        HttpCommand command = newHttpCommand(packageId);
        command.execute();
    }
}
