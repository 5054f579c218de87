/*
 * Fetches one page of a goods list and delivers it to the listener as a list of CommonGoodsData.
 * getAttentionGoodsList passes the page number through newHttpCommand into getParams, wraps the
 * result in a GetAttentionGoodsListCmd with a callback, and executes it. Failures are forwarded
 * unchanged. Successful bodies are converted by MemberAttentionModelBinding.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AttentionGoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;
import com.zalbelia.homedoapp.net.databinding.member.MemberAttentionModelBinding;
import com.zalbelia.homedoapp.net.http.member.GetAttentionGoodsListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class MemberAttentionRequest extends BaseHttpRequest<List<CommonGoodsData>> {

    private Context context;

    public MemberAttentionRequest(Context context){
        this.context = context;
    }


    private RequestParams getParams(int page){
        RequestParams requestParams = new RequestParams();
        // The page number is sent as text, so page 3 becomes "3". Nothing here rejects zero or
        // negative values, so callers decide where numbering starts.
        requestParams.putParams("pageNum", page+"");
        // The page size is fixed at 10, so each call asks for up to ten goods, and a caller paging
        // forward raises page by one per call.
        requestParams.putParams("pageSize","10");
        return requestParams;
    }

    private HttpCommand newHttpCommand(int page){
        RequestParams requestParams = getParams(page);
        GetAttentionGoodsListCmd getAttentionGoodsListCmd = new GetAttentionGoodsListCmd(context,requestParams);
        getAttentionGoodsListCmd.setCallback(new NewBaseCallback<AttentionGoodsListResult>() {
            @Override
            public void onFailed(String errorInfo, int code) {
                if(null != mListener){
                    mListener.onFailed(errorInfo,code);
                }
            }

            @Override
            public void onSuccess(Response<AttentionGoodsListResult> result) {
                if(null != mListener){
                    // The binding receives the whole body, not just its data, together with the
                    // context.
                    MemberAttentionModelBinding memberAttentionModelBinding = new MemberAttentionModelBinding(context,result.body());
                    mListener.onSuccess(memberAttentionModelBinding.getUiData());
                }
            }
        });
        return getAttentionGoodsListCmd;
    }


    public void getAttentionGoodsList(int page){
        HttpCommand httpCommand = newHttpCommand(page);
        httpCommand.execute();
    }
}
