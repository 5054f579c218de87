/*
 * Requests special ad content for a search context through QuerySpecialAdCmd and forwards the
 * QuerySpecialAdResult body to the listener. The context is made of a keyword, an agent flag,
 * three category ids and a package flag. requestSearchFiltrate is the single entry point: it
 * builds the JSON params, wraps them in a command with a callback and executes it.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.QuerySpecialAdResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.QuerySpecialAdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class QuerySpecialAdRequest extends BaseHttpRequest<QuerySpecialAdResult> {

    private Context mContext;

    public QuerySpecialAdRequest(Context context) {
        this.mContext = context;
    }

    /**
     * All six arguments become JSON fields named after them, with booleans kept as booleans and
     * strings passed as given. There is no null or empty check, so callers decide which category
     * ids to fill.
     */
    private RequestParams getParams(String keyWord, boolean agent, String agentCategoryId3, String promotionCategoryId3, String categoryId, boolean includePackage) {
        RequestParams params = new RequestParams();
        params.putJson("agent", agent);
        params.putJson("agentCategoryId3", agentCategoryId3);
        params.putJson("promotionCategoryId3", promotionCategoryId3);
        params.putJson("categoryId", categoryId);
        params.putJson("includePackage", includePackage);
        params.putJson("keyWord", keyWord);
        return params;
    }

    private HttpCommand newCommand(String keyWord, boolean agent, String agentCategoryId3, String promotionCategoryId3, String categoryId, boolean includePackage) {
        // The argument order must match getParams exactly, because several String parameters sit
        // side by side and a swap would still compile.
        HttpCommand cmd = new QuerySpecialAdCmd(mContext, getParams(keyWord,agent,agentCategoryId3,promotionCategoryId3,categoryId,includePackage));
        cmd.setCallback(new NewBaseCallback<QuerySpecialAdResult>() {
            @Override
            public void onSuccess(Response<QuerySpecialAdResult> response) {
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

    /**
     * The parameter order here is the same as in getParams and newCommand, with keyWord first and
     * includePackage last.
     */
    public void requestSearchFiltrate(String keyWord, boolean agent, String agentCategoryId3, String promotionCategoryId3, String categoryId, boolean includePackage) {
        newCommand(keyWord, agent, agentCategoryId3, promotionCategoryId3, categoryId, includePackage).execute();
    }
}
