/*
 * Loads one page of after-sales records that match a search key and turns them into a list of
 * GoodsReOrBackItemData. The page number and the key become plain params, RefundListCmd sends
 * them, and RefundListModelBinding maps the RefundListResult body into the UI list for the
 * listener. Failures are passed on unchanged, and each call builds a new command.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GoodsReOrBackItemData;
import com.zalbelia.homedoapp.bean.member.RefundListResult;
import com.zalbelia.homedoapp.net.databinding.member.RefundListModelBinding;
import com.zalbelia.homedoapp.net.http.member.RefundListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 售后服务
 */
public class RefundListRequest extends BaseHttpRequest<List<GoodsReOrBackItemData>>{
    private Context context;
    public RefundListRequest(Context context){
        this.context=context;
    }

    /**
     * These go in through putParams, not putJson, and the page size is fixed at "10". For example,
     * page 2 with "abc" sends pageNum "2", pageSize "10" and searchKey "abc"; content is not
     * replaced when it is null or empty.
     */
    private RequestParams getParams(int page,String content){
        RequestParams requestParams=new RequestParams();
        requestParams.putParams("pageNum", page + "");
        requestParams.putParams("pageSize", "10");
        requestParams.putParams("searchKey", content);
        return requestParams;
    }
    private HttpCommand newHttpCommand(int page,String content){
        HttpCommand httpCommand=new RefundListCmd(context,getParams(page,content));
        httpCommand.setCallback(new NewBaseCallback<RefundListResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                if(mListener!=null)
                    mListener.onFailed(customMessage,code);
            }

            @Override
            public void onSuccess(Response<RefundListResult> response) {
                if(mListener!=null)
                    mListener.onSuccess(new RefundListModelBinding(context,response.body()).getUiData());
            }
        });
        return httpCommand;
    }


    public void requestRefundList(int page,String content){
        newHttpCommand(page,content).execute();
    }
}
