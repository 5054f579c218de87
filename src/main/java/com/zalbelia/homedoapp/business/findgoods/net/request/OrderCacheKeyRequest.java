/*
 * Obtains an order cache key string from pid, pcount, pinDanRuleId, promotionId and setMeal.
 * requestOrderCacheKey builds a GetCacheKeyCmd with these five values as JSON fields and executes
 * it. The callback unwraps the CommonStringResult body, so the listener, typed on String, receives
 * only its data value, or the failure message and code.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetCacheKeyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class OrderCacheKeyRequest extends BaseHttpRequest<String> {

    private Context mContext;

    public OrderCacheKeyRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(String pid, String pcount, String pinDanRuleId, String promotionId, String setMeal) {
        RequestParams params = new RequestParams();
        // All five values are put as given, null included. pcount stays a string and is not parsed
        // into a number.
        params.putJson("pid", pid);
        params.putJson("pcount", pcount);
        params.putJson("pinDanRuleId", pinDanRuleId);
        params.putJson("promotionId", promotionId);
        params.putJson("setMeal", setMeal);
        return params;
    }

    private HttpCommand newHttpCommand(String pid, String pcount, String pinDanRuleId, String promotionId, String setMeal) {
        HttpCommand command = new GetCacheKeyCmd(mContext,
                getParams(pid, pcount, pinDanRuleId, promotionId, setMeal));
        // The callback is typed on CommonStringResult while this class's listener is typed on
        // String, which is why onSuccess unwraps the body before passing it on.
        command.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                if (null != mListener) {
                    // The listener receives getData() of the body rather than the body itself, so
                    // any other fields of CommonStringResult are not passed on.
                    mListener.onSuccess(response.body().getData());
                }
            }
        });

        return command;
    }

    public void requestOrderCacheKey(String pid, String pcount, String pinDanRuleId, String promotionId, String setMeal) {
        newHttpCommand(pid, pcount, pinDanRuleId, promotionId, setMeal).execute();
    }

}
