/*
 * Loads one page of the project list filtered by a ProjectHolder. request() turns the holder into
 * a JSON body, sends it through FindworkIndexListCmd, and relays the FindProjectBean body, or the
 * failure message and code, to the inherited listener. Optional filters are sent only when set,
 * while page and size always go out for a non-null holder.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectHolder;
import com.zalbelia.homedoapp.business.findproject.net.http.FindworkIndexListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * funcion:找案子列表
 */

public class FindworkIndexListRequest extends BaseHttpRequest<FindProjectBean> {
    private Context context;

    public FindworkIndexListRequest(Context context) {
        this.context = context;
    }

    /**
     * The parameters are built from the holder before the command, so the command carries the
     * finished body.
     */
    private HttpCommand getHttpCommand(ProjectHolder param) {
        RequestParams params = getParams(param);
        HttpCommand requestCmd = new FindworkIndexListCmd(context, params);
        NewBaseCallback<FindProjectBean> callback = new NewBaseCallback<FindProjectBean>() {
            @Override
            public void onSuccess(Response<FindProjectBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(message, errorCode);
                }
            }
        };
        requestCmd.setCallback(callback);
        return requestCmd;
    }

    private RequestParams getParams(ProjectHolder holder) {
        RequestParams params = new RequestParams();
        // A null holder yields an empty body with no page, size or filters.
        if (holder == null) {
            return params;
        }

        if (!TextUtils.isEmpty(holder.getCityIds())) {
            params.putJson("cityIds", holder.getCityIds());
        }
        params.putJson("page", holder.getPage());
        // An empty or null project name is passed to putJson as an explicit null rather than being
        // left out.
        if (TextUtils.isEmpty(holder.getProjectName())) {
            params.putJson("projectName",null);
        } else {
            params.putJson("projectName", holder.getProjectName());
        }
        params.putJson("size", holder.getSize());
        // serviceSystemIds, like cityIds above, is omitted when null or empty.
        if (!TextUtils.isEmpty(holder.getServiceSystemIds())) {
            params.putJson("serviceSystemIds", holder.getServiceSystemIds());
        }


        // Both bounds are sent together when either is non-zero. For example, min 0 and max 5000
        // sends both, while 0 and 0 sends neither, so 0/0 means no budget filter.
        if(holder.getMinBudget() != 0 || holder.getMaxBudget() != 0){
            params.putJson("minBudget", holder.getMinBudget());
            params.putJson("maxBudget", holder.getMaxBudget());
        }
        // orderByType is omitted when it is null or empty.
        if (!TextUtils.isEmpty(holder.getOrderByType())) {
            params.putJson("orderByType", holder.getOrderByType());
        }
        return params;
    }

    /**
     * The holder may be null; getParams handles that case by sending an empty body.
     */
    public void request(ProjectHolder holder) {
        getHttpCommand(holder).execute();
    }
}
