/*
 * Fetches the member's earlier search entries and delivers them to the inherited listener as
 * HistroyBean items. Each call to requestHistorySearchList builds a new
 * GetHistoricalSearchInfoCmd. Its parameters come from HttpTransParentUtils.transParentEasyPost,
 * given an empty map and a fixed relative path. Its callback converts the
 * GetHistoricalSearchInfoResult body through HistoricalSearchInfoBinding before calling onSuccess,
 * and failures pass the message and code through unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetHistoricalSearchInfoResult;
import com.zalbelia.homedoapp.bean.member.HistroyBean;
import com.zalbelia.homedoapp.net.databinding.member.HistoricalSearchInfoBinding;
import com.zalbelia.homedoapp.net.http.member.GetHistoricalSearchInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class GetHistoricalSearchInfoRequest extends BaseHttpRequest<List<HistroyBean>> {
    private Context mContext;
    public GetHistoricalSearchInfoRequest(Context mContext) {
        this.mContext = mContext;
    }
    private RequestParams getParams() {
        // No filters are sent, so the map stays empty and only the path string differs between
        // calls of this kind.
        HashMap<String,String> maps=new HashMap<>();
        String url="order/Logistic/GetLogisticHistoricalSearchInfo";
       return HttpTransParentUtils.transParentEasyPost(maps,url);
    }
    private HttpCommand newCommand() {
        HttpCommand command = new GetHistoricalSearchInfoCmd(mContext, getParams());
        command.setCallback(new NewBaseCallback<GetHistoricalSearchInfoResult>() {
            @Override
            public void onSuccess(Response<GetHistoricalSearchInfoResult> response) {
                // With no listener attached, the response is dropped and the binding is never
                // built.
                if (mListener != null) {
                    HistoricalSearchInfoBinding binding = new HistoricalSearchInfoBinding(response.body(), mContext);
                    mListener.onSuccess(binding.getUiData());
                }
            }
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return command;
    }
    public void requestHistorySearchList(){
        newCommand().execute();
    }
}
