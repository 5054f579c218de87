/*
 * Pages through entries and gives the listener a List of ZalbeLiaGiveDetailBean. request(pageNo,
 * numPerPage) builds JSON parameters, creates a ZalbeLiaGiveDetailCmd with a callback and executes
 * it. On success the callback converts the ZalbeLiaGiveDetailResult body with
 * ZalbeLiaGiveDetailDataBinding, and on failure it relays the message and code. Page number and
 * page size are the only inputs the caller controls.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ZalbeLiaGiveDetailBean;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaGiveDetailResult;
import com.zalbelia.homedoapp.net.databinding.member.ZalbeLiaGiveDetailDataBinding;
import com.zalbelia.homedoapp.net.http.member.ZalbeLiaGiveDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * Same paging as ZalbeLiaDetailRequest, but with a fixed operationType filter on the request.
 */
public class  ZalbeLiaGiveDetailRequest extends BaseHttpRequest<List<ZalbeLiaGiveDetailBean>>{
    private Context context;

    public ZalbeLiaGiveDetailRequest(Context context){
        this.context = context;
    }

    /**
     * For request(2, 10) the JSON holds page=2, size=10 and operationType=2. The third entry is
     * added on every call, whatever the arguments.
     */
    private RequestParams getParams(int pageNo,int numPerPage){
        RequestParams params = new RequestParams();
        params.putJson("page",pageNo);
        params.putJson("size",numPerPage);
        params.putJson("operationType",2); //2 是赠送
        return params;
    }

    private HttpCommand newHttpCommand(int pageNo,int numPerPage){
        HttpCommand cmd = new ZalbeLiaGiveDetailCmd(context,getParams(pageNo,numPerPage));
        cmd.setCallback(new NewBaseCallback<ZalbeLiaGiveDetailResult>() {
            @Override
            public void onSuccess(Response<ZalbeLiaGiveDetailResult> response) {
                if(mListener!=null){
                    // The converted list from ZalbeLiaGiveDetailDataBinding is delivered, not the
                    // raw result.
                    ZalbeLiaGiveDetailDataBinding binding = new ZalbeLiaGiveDetailDataBinding(context,response.body());
                    mListener.onSuccess(binding.getUiData());
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                // Failures carry no converted data, so the listener sees only the message and
                // code.
                if(mListener!=null){
                    mListener.onFailed(msg,errorCode);
                }
            }
        });
        return cmd;
    }

    public void request(int pageNo,int numPerPage) {
        HttpCommand cmd = newHttpCommand(pageNo, numPerPage);
        cmd.execute();
    }
}
