/*
 * Sends a search keyword through QueryKeyWordMatchJumpCmd and hands the
 * QueryKeyWordMatchJumpResult body to the inherited listener. getgetSearchMatch is the entry
 * point: it builds a new command on each call, with the keyword under keyWord via putParams, then
 * attaches a forwarding callback and executes it. The listener is consulted only when the callback
 * fires.
 */
package com.zalbelia.homedoapp.net.request.searchnew;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.QueryKeyWordMatchJumpResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.QueryKeyWordMatchJumpCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class QueryKeyWordMatchJumpRequest extends BaseHttpRequest<QueryKeyWordMatchJumpResult> {
    private Context context;
    public QueryKeyWordMatchJumpRequest(Context context){
        this.context=context;
    }
    private RequestParams getParams(String key){
        RequestParams params=new RequestParams();
        // The key is spelled keyWord, with a capital W. The value is passed as given, including
        // when it is empty or null.
        params.putParams("keyWord",key);
        return params;
    }

    private HttpCommand newHttpCommand(String key){
        RequestParams params = getParams(key);
        HttpCommand command=new QueryKeyWordMatchJumpCmd(context,params);
        command.setCallback(new NewBaseCallback<QueryKeyWordMatchJumpResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<QueryKeyWordMatchJumpResult> response) {
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call creates and executes its own command, and no earlier command is cancelled here.
     */
    public void getgetSearchMatch(String key){
        HttpCommand command= newHttpCommand(key);
        command.execute();
    }
}
