/*
 * Fetches one page of red-package items filtered by state, using the paging values held by
 * MyRedPackageActivity.RedPackageParamsHolder. requestRedPackage turns the holder into form
 * parameters, runs a GetPackageItemListCmd and hands the outcome to the inherited listener. On
 * success, GetPackageItemListBinding converts the GetPackageItemListResult body, together with the
 * context, into GetPackageItemListData; failures pass through with their message and code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.activity.member.MyRedPackageActivity;
import com.zalbelia.homedoapp.bean.member.GetPackageItemListData;
import com.zalbelia.homedoapp.bean.member.GetPackageItemListResult;
import com.zalbelia.homedoapp.net.databinding.member.GetPackageItemListBinding;
import com.zalbelia.homedoapp.net.http.member.GetPackageItemListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class GetPackageItemListRequest extends BaseHttpRequest<GetPackageItemListData> {

    private Context context;

    public GetPackageItemListRequest(Context context) {
        this.context = context;
    }

    /**
     * Each value is sent as a string: the holder's pageNo becomes index, numPerPage becomes
     * pageSize and status becomes redState. Page 2, for example, is sent as "2".
     */
    private RequestParams getParams(MyRedPackageActivity.RedPackageParamsHolder paramsHolder){
        RequestParams params = new RequestParams();
        params.putParams("index", ""+paramsHolder.getPageNo());
        params.putParams("pageSize", ""+paramsHolder.getNumPerPage());
        params.putParams("redState", ""+paramsHolder.getStatus());
        return  params;
    }

    /**
     * Builds a fresh command per call and reads the holder once, when the params are made.
     */
    private HttpCommand newHttpCommand(MyRedPackageActivity.RedPackageParamsHolder paramsHolder){
        RequestParams params = getParams(paramsHolder);

        HttpCommand cmd = new GetPackageItemListCmd(context,params);
        cmd.setCallback(new BaseCallback<GetPackageItemListResult>() {
            @Override
            public void onFailed(String message, int code) {
                if(mListener != null) mListener.onFailed(message,code);
            }

            @Override
            public void onSuccess(Response<GetPackageItemListResult> response) {
                // The listener is checked first, so when there is no listener the body is never
                // bound.
                if(mListener != null) mListener.onSuccess(
                        new GetPackageItemListBinding(context, response.body()).getUiData());
            }
        });

        return cmd;
    }

    public void requestRedPackage(MyRedPackageActivity.RedPackageParamsHolder paramsHolder){
        HttpCommand cmd = newHttpCommand(paramsHolder);
        cmd.execute();
    }

}
