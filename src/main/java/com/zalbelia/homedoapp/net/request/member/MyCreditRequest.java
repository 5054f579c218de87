/*
 * Loads one page of the agent's credit records. requestCredit(pageNum) builds the paging
 * parameters, wraps them in a CreditCmd with a callback and executes it. Successful CreditResult
 * bodies are converted by MyCreditModelBinding into MyCreditData for the inherited mListener.
 * Failures forward the message and code as received.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.CreditResult;
import com.zalbelia.homedoapp.bean.member.MyCreditData;
import com.zalbelia.homedoapp.net.databinding.member.MyCreditModelBinding;
import com.zalbelia.homedoapp.net.http.member.CreditCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MyCreditRequest extends BaseHttpRequest<MyCreditData> {
    private Context context;

    public MyCreditRequest(Context context) {
        this.context=context;
    }

    private RequestParams getParams(int pageNum){
        // This is a raw map and values are stored as strings, so pageNum 3 is sent as index "3".
        Map map=new HashMap();
        map.put("index",pageNum+"");
        // Page size is fixed at ten for every page; only the index varies between calls.
        map.put("pageSize","10");
        RequestParams params=HttpTransParentUtils.transParentEasyGet(map,"member/agent/getAgentCredit");
        return params;
    }

    private HttpCommand newHttpCommand(int pageNum){
        RequestParams params=getParams(pageNum);
        HttpCommand command=new CreditCmd(context,params);
        NewBaseCallback<CreditResult> callback=new NewBaseCallback<CreditResult>() {
            @Override
            public void onSuccess(Response<CreditResult> response) {
                // Conversion happens only when a listener exists, so no binding work is done when
                // nobody is listening.
                if (mListener!=null){
                    mListener.onSuccess(new MyCreditModelBinding(context,response.body()).getUiData());
                }
            }

            @Override
            public void onFailed(String message,int code) {
                if (mListener!=null){
                    mListener.onFailed(message,code);
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    public void requestCredit(int pageNum) {
        // A new command is created per page, so requesting pages 1 and 2 sends two separate
        // requests, each with its own callback.
        newHttpCommand(pageNum).execute();
    }
}
