/*
 * Fetches one page of a shop list and hands the GetShopListResult body to the inherited listener
 * as is. request(pageNo, numPerPage) turns the page arguments into parameters, builds a
 * GetShopListCmd with a callback and runs it at once. Each call therefore creates one new command
 * and issues one request.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetShopListResult;
import com.zalbelia.homedoapp.net.http.member.GetShopListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetShopListRequest extends BaseHttpRequest<GetShopListResult> {
    private Context context;

    public GetShopListRequest(Context context){
        this.context = context;

    }

    /**
     * The page number goes out as "pageNum" and the page size as "pageSize", so request(2, 20)
     * sends pageNum=2 and pageSize=20. Neither value is range-checked here.
     */
    private RequestParams getParams(int pageNo,int numPerPage){
        RequestParams params = new RequestParams();
        params.putParams("pageNum", pageNo);
        params.putParams("pageSize", numPerPage);
        return params;
    }

    private HttpCommand newHttpCommand(int pageNo,int numPerPage){
        HttpCommand cmd = new GetShopListCmd(context,getParams(pageNo,numPerPage));
        cmd.setCallback(new NewBaseCallback<GetShopListResult>() {
            @Override
            public void onSuccess(Response<GetShopListResult> response) {
                // Without a listener the response is ignored.
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(msg,errorCode);
                }
            }
        });
        return cmd;
    }

    public void request(int pageNo,int numPerPage){
        HttpCommand cmd=newHttpCommand(pageNo, numPerPage);
        cmd.execute();
    }
}
