/*
 * Posts a check log for one work order: its ID and a list of check-rule strings are sent as JSON.
 * The NullResult or the failure reaches the inherited listener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.findproject.net.http.AddCheckLogCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Response;

public class AddCheckLogRequest extends BaseHttpRequest<NullResult> {

    private Context context;

    public AddCheckLogRequest(Context context) {

        this.context = context;
    }


    private RequestParams getParams(String wyOrderWorkId, ArrayList<String> checkRules) {
        RequestParams params = new RequestParams();
        // The ID key here is wyOrderWorkId, not orderWorkId as in the acceptance requests.
        params.putJson("wyOrderWorkId",wyOrderWorkId);

        // checkRules must be non-null; its strings are copied in order, so ["r1", "r2"] becomes a
        // two-element array and an empty list sends [].
        JSONArray array = new JSONArray();
        for (String checkRule : checkRules) {
            array.put(checkRule);
        }
        params.putJson("checkRules", array);
        return params;
    }


    private HttpCommand newHttpCommand(String wyOrderWorkId, ArrayList<String> checkRules) {
        // The caller's list is copied while params are built, so changes to it after request
        // returns do not alter what is sent.
        HttpCommand httpCmd = new AddCheckLogCmd(context, getParams(wyOrderWorkId,checkRules));
        httpCmd.setCallback(new NewBaseCallback<NullResult>() {
            @Override
            public void onSuccess(Response<NullResult> response) {
                if (mListener != null) {
                    // The NullResult body is forwarded as received; with no listener set, it is
                    // dropped.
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

    public void request(String wyOrderWorkId, ArrayList<String> checkRules) {

        newHttpCommand(wyOrderWorkId, checkRules).execute();

    }


}
