/*
 * Uploads acceptance evidence for an order work item. The proof URL and the scene URLs from a
 * SceneImageBean.DataBean are sent as JSON fields alongside the order ID, and the StringResult or
 * failure goes to the inherited listener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageBean;
import com.zalbelia.homedoapp.business.findproject.net.http.AcceptanceUploadCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class AcceptanceUploadRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public AcceptanceUploadRequest(Context context) {

        this.context = context;
    }


    /**
     * bean and its scene URL list are both dereferenced here, so both must be non-null.
     */
    private RequestParams getParams(String orderWorkId, SceneImageBean.DataBean bean) {
        RequestParams params = new RequestParams();
        params.putJson("orderWorkId",orderWorkId);
        params.putJson("proofUrl",bean.getProofUrl());

        // The URLs are copied in list order, so ["a.jpg", "b.jpg"] is sent as that two-element
        // array and an empty list sends [].
        JSONArray array = new JSONArray();
        for (String sceneUrl : bean.getSceneUrls()) {
            array.put(sceneUrl);
        }
        params.putJson("sceneUrls", array);
        return params;
    }


    private HttpCommand newHttpCommand(String orderWorkId, SceneImageBean.DataBean bean) {
        // Params are built before the command exists, so a null bean throws here, before anything
        // is executed.
        HttpCommand httpCmd = new AcceptanceUploadCmd(context, getParams(orderWorkId, bean));
        httpCmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (mListener != null) {
                    mListener.onFailed(message, type);
                }
            }

        });


        return httpCmd;
    }

    public void request(String orderWorkId, SceneImageBean.DataBean bean) {

        // Nothing is returned; the result arrives through mListener.
        newHttpCommand(orderWorkId,bean).execute();

    }


}
