/*
 * Fetches one page of a city partner's recommendation records as a list of ListItemBean. Each call
 * to request puts only pageNo into the JSON params and executes a new RecommendRecordsCmd. The
 * list, or the failure, is passed to the inherited listener.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.ListItemBean;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

import retrofit2.Response;

/**
 * 城市合伙人：推荐记录列表（分页）
 */
public class RecommendRecordsRequest extends BaseHttpRequest<List<ListItemBean>> {

    private Context mContext;

    public RecommendRecordsRequest(Context context) {
        mContext = context;
    }

    /**
     * Only the page number is sent; there is no page size or filter.
     */
    private RequestParams getParams(int pageNo) {
        RequestParams params = new RequestParams();
        params.putJson("pageNo", pageNo);
        return params;
    }

    private HttpCommand newHttpCommand(int pageNo) {
        HttpCommand command = new RecommendRecordsCmd(mContext, getParams(pageNo));
        command.setCallback(new NewBaseCallback<List<ListItemBean>>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<List<ListItemBean>> response) {
                // The list body goes to the listener as is; a null body is not turned into an
                // empty list here.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each page request runs its own command, and all pages report to the one listener.
     */
    public void request(int pageNo) {
        newHttpCommand(pageNo).execute();
    }
}
