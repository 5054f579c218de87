/*
 * Fetches recommended goods: requestGoodsList turns a BlackTechHomeRecommendHolder into JSON
 * parameters, wraps them in a BlackTechHomeRecommendCmd, attaches a callback and executes it. The
 * outcome goes to the inherited mListener, with the parsed body on success and the message and
 * code on failure.
 */
package com.zalbelia.homedoapp.business.blacktech.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.blacktech.bean.BlackHomeRecommendGoodsList;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeRecommendHolder;
import com.zalbelia.homedoapp.business.blacktech.net.http.BlackTechHomeRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class BlackHomeRecommendRequest extends BaseHttpRequest<BlackHomeRecommendGoodsList> {

    private Context mContext;

    public BlackHomeRecommendRequest(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Copies id, size, startNo and type from the holder as JSON entries, which
     * BlackTechHomeRecommendCmd sends through getBody.
     */
    private RequestParams getParams(BlackTechHomeRecommendHolder holder) {
        RequestParams params = new RequestParams();
        params.putJson("id", holder.getId());
        params.putJson("size", holder.getSize());
        params.putJson("startNo", holder.getStartNo());
        params.putJson("type", holder.getType());
        return params;
    }


    private HttpCommand newHttpCommand(BlackTechHomeRecommendHolder holder) {
        HttpCommand command = new BlackTechHomeRecommendCmd(mContext, getParams(holder));
        // The callback checks mListener when the reply arrives, so a listener set after the call
        // but before the reply still gets the result, and a null listener drops it.
        command.setCallback(new NewBaseCallback<BlackHomeRecommendGoodsList>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<BlackHomeRecommendGoodsList> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }


    /**
     * 获取商品列表
     */

    public void requestGoodsList(BlackTechHomeRecommendHolder holder) {
        // A new command is built on each call, so overlapping requests each report separately to
        // the same listener.
        HttpCommand httpCommand = newHttpCommand(holder);
        httpCommand.execute();
    }

}
