/*
 * Loads a page of live listings. requestLiveList turns a LiveListParamsHolder into JSON
 * parameters, wraps them in a new LiveListCmd and executes it. The callback relays the failure
 * message and code, or the response body on success, to the inherited listener, and skips both
 * when no listener is set. Apart from the context the instance keeps no state, so each call builds
 * its command only from the holder it is given.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveListParamsHolder;
import com.zalbelia.homedoapp.business.findproject.bean.LiveListResult;
import com.zalbelia.homedoapp.net.http.LiveListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveListRequest extends BaseHttpRequest<LiveListResult> {
    private Context mContext;

    public LiveListRequest(Context context) {
        this.mContext = context;
    }

    /**
     * The holder must be non-null because a getter is called on it for each of the four JSON
     * fields.
     */
    private RequestParams getParams(LiveListParamsHolder holder) {
        RequestParams params = new RequestParams();
        params.putJson("keyword", holder.getKeyword());
        params.putJson("page", holder.getPage());
        params.putJson("pageSize", holder.getPageSize());
        // The holder's course type is sent under the key courseType here, while
        // LiveListSearchRequest sends the same value as classify.
        params.putJson("courseType", holder.getCourseType());
        return params;
    }

    private HttpCommand newHttpCommand(LiveListParamsHolder holder) {
        RequestParams params = getParams(holder);
        HttpCommand httpCommand = new LiveListCmd(mContext, params);
        httpCommand.setCallback(new NewBaseCallback<LiveListResult>() {

            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener != null) {
                    mListener.onFailed(errmsg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<LiveListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestLiveList(LiveListParamsHolder holder) {
        newHttpCommand(holder).execute();
    }
}
