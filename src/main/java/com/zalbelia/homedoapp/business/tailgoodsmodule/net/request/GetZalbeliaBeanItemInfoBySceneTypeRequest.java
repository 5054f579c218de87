/*
 * Asks for information on a regularId across a list of scene types through
 * GetZalbeliaBeanItemInfoBySceneTypeCmd and passes a DetailServicePriceResult or failure to the
 * inherited listener. request turns the list into a JSON array inside the body, builds a command
 * with a forwarding callback, and executes it. The caller's list is only read, never changed.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.DetailServicePriceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.GetZalbeliaBeanItemInfoBySceneTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class GetZalbeliaBeanItemInfoBySceneTypeRequest extends BaseHttpRequest<DetailServicePriceResult> {

    private Context context;

    public GetZalbeliaBeanItemInfoBySceneTypeRequest(Context context) {
        this.context = context;
    }

    // 获取一个被封装参数后的 HttpComman对象
    private HttpCommand getHttpCommand(long regularId, List<Integer> sceneType) {
        RequestParams params = getParams(regularId, sceneType);
        HttpCommand command = new GetZalbeliaBeanItemInfoBySceneTypeCmd(context, params);
        command.setCallback(new NewBaseCallback<DetailServicePriceResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<DetailServicePriceResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    // 封装参数
    private RequestParams getParams(long regularId, List<Integer> sceneType) {
        RequestParams params = new RequestParams();
        params.putJson("regularId", regularId);
        // The array is always created and always put, so a null or empty list is sent as an empty
        // sceneType array rather than left out; for example [2, 5] becomes [2,5] and null becomes
        // [].
        JSONArray jsonArray = new JSONArray();
        if (sceneType != null && !sceneType.isEmpty()) {
            for (Integer id : sceneType) {
                // Elements are copied in list order; a null element is handed to JSONArray.put as
                // it is.
                jsonArray.put(id);
            }
        }
        params.putJson("sceneType", jsonArray);
        return params;
    }

    public void request(long regularId, List<Integer> sceneType) {
        getHttpCommand(regularId, sceneType).execute();
    }
}
