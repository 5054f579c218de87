/*
 * Fetches the list of third-party bindings through ThirdPartyBindingListCmd and gives the listener
 * the item list found inside the reply. requestBindingList builds a new command with empty params,
 * attaches a callback and executes it. Failures are forwarded as message and code, while success
 * unwraps the body's data to its getItems() list.
 */
package com.zalbelia.homedoapp.net.request.share;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.share.ThirdBindingListResult;
import com.zalbelia.homedoapp.net.http.share.ThirdPartyBindingListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 获取绑定列表
 */
public class ThirdPartyBindingListRequest extends BaseHttpRequest<List<String>> {
    private Context context;
    public ThirdPartyBindingListRequest(Context context){
        this.context=context;
    }

    private RequestParams getParams(){
        RequestParams params=new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand command= new ThirdPartyBindingListCmd(context,getParams());
        command.setCallback(new NewBaseCallback<ThirdBindingListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<ThirdBindingListResult> response) {
                // The body and its data are read before the listener check. When data is null,
                // neither onSuccess nor onFailed is called, so the caller gets no answer for that
                // request.
                ThirdBindingListResult.DataBean data = response.body().getData();
                if(mListener!=null&&data!=null){
                    mListener.onSuccess(data.getItems());
                }
            }
        });

        return command;
    }

    /**
     * 请求接口
     * 获取绑定列表
     */
    public void requestBindingList(){
        HttpCommand command=newHttpCommand();
        command.execute();
    }
}
