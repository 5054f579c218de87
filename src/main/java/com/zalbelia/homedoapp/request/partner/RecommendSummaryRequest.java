/*
 * Fetches the partner's recommendation summary as a RecordBean. request takes no arguments: it
 * creates a RecommendSummaryCmd with empty params, executes it, and forwards the body or the
 * failure to the inherited listener.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.RecordBean;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 城市合伙人：推荐记录汇总（推荐人数、累计佣金）
 */
public class RecommendSummaryRequest extends BaseHttpRequest<RecordBean> {

    private Context mContext;

    public RecommendSummaryRequest(Context context) {
        mContext = context;
    }

    /**
     * No fields are put, so the command always carries an empty RequestParams.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new RecommendSummaryCmd(mContext, getParams());
        command.setCallback(new NewBaseCallback<RecordBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<RecordBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Nothing is cached between calls, so every refresh starts a new command.
     */
    public void request() {
        newHttpCommand().execute();
    }
}
