/*
 * Fetches the current member's balance. requestMyBalance builds a fresh MyBalanceCmd whose GET
 * parameters come from an empty map and the member/zjb/getMyBalace path, attaches a callback and
 * executes it. On success the raw GetMyBalanceResult body goes through MyBalanceModelBinding and
 * becomes MyBalanceDataNew for the inherited mListener. Failures pass the message and code through
 * unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetMyBalanceResult;
import com.zalbelia.homedoapp.bean.member.MyBalanceDataNew;
import com.zalbelia.homedoapp.net.databinding.member.MyBalanceModelBinding;
import com.zalbelia.homedoapp.net.http.member.MyBalanceCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

public class MyBalanceRequest extends BaseHttpRequest<MyBalanceDataNew> {
    private Context mContext;

    public MyBalanceRequest(Context context) {
        mContext=context;
    }

    /**
     * The map is empty, so the request carries only what HttpTransParentUtils.transParentEasyGet
     * adds for the given path.
     */
    private RequestParams getParams(){
        RequestParams params= HttpTransParentUtils.transParentEasyGet(new HashMap<String, String>(),
                "member/zjb/getMyBalace");
        return params;
    }

    /**
     * 创建命令
     * @return
     */
    private HttpCommand newCommand(){
        HttpCommand command=new MyBalanceCmd(mContext,getParams());
        // Both branches check mListener, so a request executed before a listener is set completes
        // silently.
        NewBaseCallback<GetMyBalanceResult> callback=new NewBaseCallback<GetMyBalanceResult>() {
            @Override
            public void onSuccess(Response<GetMyBalanceResult> response) {
                if (mListener!=null){
                    mListener.onSuccess(new MyBalanceModelBinding(response.body(),mContext).getUiData());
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

    /**
     * 发送请求
     */
    public void requestMyBalance(){
        // Each call builds a new command and callback, so repeated calls send independent
        // requests.
        newCommand().execute();
    }
}
