/*
 * Fetches a page of received packages for a given package type, taking the query from
 * RedPackageDetailActivity.ReceivedRedPackageHolder. The holder's values go into a JSON body and a
 * GetPackageListCmd is executed. Its callback either forwards the failure or converts the
 * GetPackageListResult body through GetPackageListBinding into ReceivePackageListData for the
 * inherited listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.activity.member.RedPackageDetailActivity;
import com.zalbelia.homedoapp.bean.member.GetPackageListResult;
import com.zalbelia.homedoapp.bean.member.ReceivePackageListData;
import com.zalbelia.homedoapp.net.databinding.member.GetPackageListBinding;
import com.zalbelia.homedoapp.net.http.member.GetPackageListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class GetPackageListRequest extends BaseHttpRequest<ReceivePackageListData> {

    private Context mContext;

    public GetPackageListRequest(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * These values go into the JSON body via putJson rather than form parameters. The holder's
     * redType is sent under the key packageId and pageNo under index. Each value is passed as the
     * holder returns it, without the string conversion used in GetPackageItemListRequest.
     */
    private RequestParams getParams(RedPackageDetailActivity.ReceivedRedPackageHolder receivedRedPackageHolder){
        RequestParams params = new RequestParams();
        params.putJson("packageId", receivedRedPackageHolder.getRedType());
        params.putJson("index",receivedRedPackageHolder.getPageNo());
        params.putJson("pageSize",receivedRedPackageHolder.getPageSize());
        return params;
    }

    /**
     * A new command is created for every call, so the holder is read again each time.
     */
    private HttpCommand newHttpCommand(RedPackageDetailActivity.ReceivedRedPackageHolder receivedRedPackageHolder){
        RequestParams params = getParams(receivedRedPackageHolder);
        HttpCommand cmd = new GetPackageListCmd(mContext,params);
        cmd.setCallback(new BaseCallback<GetPackageListResult>() {
            @Override
            public void onFailed(String message, int code) {
                if(mListener != null) mListener.onFailed(message,code);
            }

            @Override
            public void onSuccess(Response<GetPackageListResult> response) {
                // The binding receives the context along with the body.
                if(mListener != null) mListener.onSuccess(
                        new GetPackageListBinding(mContext,
                                response.body()).getUiData());
            }
        });
        return cmd;
    }

    /**
     * Builds and executes one command per call.
     */
    public void requestRedPackageList(RedPackageDetailActivity.ReceivedRedPackageHolder receivedRedPackageHolder){
        HttpCommand cmd = newHttpCommand(receivedRedPackageHolder);
        cmd.execute();
    }
}
