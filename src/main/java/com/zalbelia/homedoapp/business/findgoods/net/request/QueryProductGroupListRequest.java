/*
 * Looks up product groups for a set of product ids through QueryProductGroupListCmd and forwards
 * the QueryProductGroupListResult body to the listener. The ids are sent as one comma-joined
 * string. requestGroups builds the params and the command and executes them in one call.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.QueryProductGroupListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.QueryProductGroupListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class QueryProductGroupListRequest extends BaseHttpRequest<QueryProductGroupListResult> {

    private Context mContext;

    public QueryProductGroupListRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(List<String> productIdList) {
        RequestParams params = new RequestParams();
        // Ids are joined by hand: the first is taken as it is, and each later one is prefixed with
        // a comma. For example, ["a","b","c"] becomes "a,b,c", and an empty list leaves the empty
        // starting string, which is then sent.
        String productIds = "";
        for (int i = 0; i < productIdList.size(); i++) {
            if (i == 0) {
                productIds = productIdList.get(i);
            } else {
                productIds += ("," + productIdList.get(i));
            }

        }
        // The joined string goes in through putParams, unlike the requests here that build a JSON
        // body with putJson.
        params.putParams("productIdList", productIds);
        return params;
    }

    private HttpCommand newCommand(List<String> productIdList) {
        HttpCommand cmd = new QueryProductGroupListCmd(mContext, getParams(productIdList));
        cmd.setCallback(new NewBaseCallback<QueryProductGroupListResult>() {
            @Override
            public void onSuccess(Response<QueryProductGroupListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }

            }
        });
        return cmd;
    }


    public void requestGroups(List<String> productIdList) {
        newCommand(productIdList).execute();
    }
}
