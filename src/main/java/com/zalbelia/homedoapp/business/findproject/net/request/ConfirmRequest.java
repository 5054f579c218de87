/*
 * Submits a confirmation for the given orderWorkId, together with a proof URL and a list of scene
 * URLs. request turns these into parameters, wraps them in a ConfirmCmd with a callback, and
 * executes it. The StringResult, or the failure message and code, reaches the listener inherited
 * from BaseHttpRequest if one is set.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.ConfirmCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class ConfirmRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public ConfirmRequest(Context context) {
        this.context = context;
    }

    /**
     * All three values go through putJson, not putParams as in the query requests. sceneUrls must
     * not be null, since isEmpty() is called on it.
     */
    private RequestParams getParams(long orderWorkId, String proofUrl, List<String> sceneUrls) {
        RequestParams params = new RequestParams();
        params.putJson("orderWorkId", orderWorkId);
        params.putJson("proofUrl", proofUrl);

        // An empty list leaves out the sceneUrls key entirely rather than sending an empty array.
        // For example, ["a.jpg", "b.jpg"] becomes a two-element JSONArray in the same order.
        if (!sceneUrls.isEmpty()) {
            JSONArray urls = new JSONArray();
            for (String url : sceneUrls) {
                urls.put(url);
            }

            params.putJson("sceneUrls", urls);
        }

        return params;
    }


    private HttpCommand newHttpCommand(long orderWorkId, String proofUrl, List<String> sceneUrls) {
        ConfirmCmd confirmCmd = new ConfirmCmd(context, getParams(orderWorkId, proofUrl, sceneUrls));
        confirmCmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> body) {
                if (mListener != null) {
                    mListener.onSuccess(body.body());
                }
            }

            @Override
            public void onFailed(String msg, int retCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, retCode);
                }
            }
        });

        return confirmCmd;
    }


    public void request(long orderWorkId, String proofUrl, List<String> sceneUrls) {
        HttpCommand httpCommand = newHttpCommand(orderWorkId, proofUrl, sceneUrls);
        httpCommand.execute();
    }
}
