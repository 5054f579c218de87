/*
 * Fetches a paged list through UgcNewsListCmd and relays the MyNewsBean body, or the failure, to
 * mListener inherited from BaseHttpRequest. request first turns a MyNewsActivity.RequestHolder
 * into parameters, then builds the command with its callback and executes it. With no listener
 * set, the outcome is dropped.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.activity.MyNewsActivity;
import com.zalbelia.homedoapp.business.news.bean.MyNewsBean;
import com.zalbelia.homedoapp.business.news.net.http.UgcNewsListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UgcNewsListRequest extends BaseHttpRequest<MyNewsBean> {
    private Context                 context;

    public UgcNewsListRequest(Context context) {
        this.context = context;
    }

    /**
     * Takes ready-made parameters, unlike the other requests here, which build them inside the
     * command factory. The callback is attached before the caller runs execute.
     */
    private HttpCommand getHttpCommand(RequestParams params) {
        HttpCommand command = new UgcNewsListCmd(this.context, params);
        command.setCallback(new NewBaseCallback<MyNewsBean>() {

            @Override
            public void onFailed(String msg, int errorCode) {
               if (mListener != null) {
                    mListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<MyNewsBean> result) {
               if (mListener != null) {
                    mListener.onSuccess(result.body());
                }
            }
        });
        return command;
    }

    /**
     * @desc 得到Params
     * @param [holder]
    * @return com.zalbelia.homedoapp.retrofit.base.RequestParams
    */
    private RequestParams getParams(MyNewsActivity.RequestHolder holder) {
            RequestParams params = new RequestParams();
        // Page number, page size and type are added with putParams on every call, with no checks.
        // For example, a holder with page 2 and size 20 sends pageNum=2, pageSize=20 and its type.
        params.putParams("pageNum", holder.getPageNum());
        params.putParams("pageSize", holder.getPageSize());
        params.putParams("type", holder.getType());

            return params;
    }


/**
 * Parameters are built before the command, so the holder's values are read at the moment this is
 * called.
 */
public void request(MyNewsActivity.RequestHolder holder) {
        getHttpCommand(getParams(holder)).execute();
    }

}
