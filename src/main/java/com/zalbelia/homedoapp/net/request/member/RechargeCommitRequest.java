/*
 * Submits a recharge amount and turns the payment result into RechargeCommitData for the listener.
 * The amount goes into a map, and HttpTransParentUtils.transParentEasyGet turns that map into
 * RequestParams together with the path "member/zjb/submitRecharge". A RechargePayCmd carries these
 * params, and its callback maps the RechargePayResult body through RechargeCommitBinding.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.RechargeCommitData;
import com.zalbelia.homedoapp.bean.member.RechargePayResult;
import com.zalbelia.homedoapp.net.databinding.member.RechargeCommitBinding;
import com.zalbelia.homedoapp.net.http.member.RechargePayCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 充值提交
 */
public class RechargeCommitRequest extends BaseHttpRequest<RechargeCommitData>{
    private Context mContext;
    public RechargeCommitRequest(Context context){
        mContext=context;
    }

    /**
     * The amount stays the string it was given; for example, "100.00" is sent unchanged under
     * "amount", and nothing here parses it or checks its range.
     */
    private RequestParams getParams(String money){
        HashMap<String,String> params=new HashMap<>();
        params.put("amount",money);
        return HttpTransParentUtils.transParentEasyGet(params,"member/zjb/submitRecharge");
    }

    private HttpCommand newCommand(String money){
        RequestParams params=getParams(money);
        HttpCommand httpCommand= new RechargePayCmd(mContext,params);
        httpCommand.setCallback(new NewBaseCallback<RechargePayResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                if(mListener!=null)
                    mListener.onFailed(customMessage,code);
            }

            @Override
            public void onSuccess(Response response) {
                if(mListener!=null)
                    mListener.onSuccess(new RechargeCommitBinding((RechargePayResult)response.body(),mContext).getUiData());
            }
        });
        return httpCommand;
    }

    public void requestRechargeCommit(String money){
        // Each call builds and executes a new command, so two calls in quick succession send two
        // separate submissions.
        newCommand(money).execute();
    }
}
