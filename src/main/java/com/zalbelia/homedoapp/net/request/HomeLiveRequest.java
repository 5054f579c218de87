/*
 * Requests a page of popular live broadcasts. request(holder) copies only the page number and page
 * size from a RecommendHolder into parameters keyed by HomeLiveCmd's constants. It then executes a
 * HomeLiveCmd and hands the parsed HomeLiveBean or the failure to the inherited mListener.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.HomeLiveBean;
import com.zalbelia.homedoapp.bean.RecommendHolder;
import com.zalbelia.homedoapp.net.http.HomeLiveCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * description: 热门直播
 */
public class HomeLiveRequest extends BaseHttpRequest<HomeLiveBean> {
    private Context context;

    public HomeLiveRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(RecommendHolder holder) {
        RequestParams params = getParams(holder);
        HttpCommand httpCommand = new HomeLiveCmd(context, params);
        // On success, response.body() is passed straight through. Failures keep their message and
        // code unchanged. Both paths are skipped when no listener is set.
        httpCommand.setCallback(new NewBaseCallback<HomeLiveBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HomeLiveBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(RecommendHolder holder) {
        RequestParams params = new RequestParams();
        // The keys come from HomeLiveCmd, so the parameter names stay in step with the command.
        // Other holder fields, such as the channel code, are not sent.
        params.putParams(HomeLiveCmd.K_PAGE_NUM, holder.getPageNum());
        params.putParams(HomeLiveCmd.K_PAGE_SIZE, holder.getPageSize());
        return params;
    }

    /**
     * A holder with only its page fields filled is enough. Each call creates and executes a new
     * command.
     */
    public void request(RecommendHolder holder) {
        HttpCommand cmd = getHttpCommand(holder);
        cmd.execute();
    }
}
