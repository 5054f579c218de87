/*
 * Looks up search matches for a keyword and reports the SearchMatchBeanResult, or the failure, to
 * the inherited listener. getgetSearchMatch passes the keyword through newHttpCommand into
 * getParams, which stores it as the only field. A new SearchMatchCmd is then executed with a
 * callback that forwards the body or the message and code.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.SearchMatchBeanResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.SearchMatchCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SearchMatchRequest extends BaseHttpRequest<SearchMatchBeanResult> {

    private Context context;

    public SearchMatchRequest(Context context){
        this.context = context;
    }



    private RequestParams getParams(String keyword) {

        RequestParams params = new RequestParams();
        // The keyword is stored with putParams, not putJson, and has no emptiness check, so a null
        // or "" keyword is passed to putParams as given.
        params.putParams("keyword",keyword);
        return params;
    }

    private HttpCommand newHttpCommand(String keyword) {
        RequestParams params = getParams(keyword);
        HttpCommand command = new SearchMatchCmd(context,params);
        command.setCallback(new NewBaseCallback<SearchMatchBeanResult>() {

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<SearchMatchBeanResult> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void getgetSearchMatch(String keyword) {
            newHttpCommand(keyword).execute();
        }
}
