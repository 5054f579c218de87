/*
 * Sends tag data for a product and account through getTagRedisCmd and receives a StringResult.
 * getParams puts accountId and productId into the JSON body. It then turns each RedisBean into a
 * name/value object inside a "param" array, keeping the list's order. getTagRedis builds and
 * executes a new command, and its callback forwards the body or the error to mListener when a
 * listener is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.RedisBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.getTagRedisCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 获取帮装搭配中的单品的搭配（红点出现与消失）
 */

public class GetTagRedisRequest extends BaseHttpRequest<StringResult> {

    /**
     * Context handed to each getTagRedisCmd.
     */
    private Context context;

    public GetTagRedisRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String accountId, List<RedisBean> param, String productId) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("accountId", accountId);
        requestParams.putJson("productId", productId);
        // The beans are nested as a real JSON array under one key. For example, two beans give
        // param [{"name":n1,"value":v1},{"name":n2,"value":v2}]. An empty list sends an empty
        // array.
        JSONArray jsonArray = new JSONArray();
        for (RedisBean redisBean : param) {
            JSONObject jsonObject = new JSONObject();
            // If a put throws JSONException, the stack trace is printed and the loop continues.
            // The object is appended either way, holding whatever fields were set before the
            // exception.
            try {
                jsonObject.put("name", redisBean.getName());
                jsonObject.put("value", redisBean.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        // The array goes in after accountId and productId as the third body entry.
        requestParams.putJson("param", jsonArray);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String accountId, List<RedisBean> param, String productId) {
        HttpCommand httpCommand = new getTagRedisCmd(context, getParams(accountId, param, productId));
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int resultCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, resultCode);
                }

            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The StringResult body is forwarded unchanged.
                    mListener.onSuccess(response.body());
                }

            }
        });
        return httpCommand;
    }

    /**
     * 获取帮装搭配中的单品的搭配（红点出现与消失）
     */
    public void getTagRedis(String accountId, List<RedisBean> param, String productId) {
        // Every call builds the body again from the given list and sends a new request.
        newHttpCommand(accountId, param, productId).execute();
    }

}
