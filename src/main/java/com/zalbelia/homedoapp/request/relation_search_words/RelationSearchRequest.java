/*
 * Fetches suggested search words for a keyword. query puts the keyword and a fixed count under the
 * key names GetAssociativeWordsCmd defines, then runs that command. The RelationSearchWordsResult
 * body, or the failure, goes to the inherited mListener. A class with the same name and body
 * exists in the request.search package; its entry point is fetch instead of query.
 */
package com.zalbelia.homedoapp.request.relation_search_words;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetAssociativeWordsCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 搜索联想词
 */
public class RelationSearchRequest extends BaseHttpRequest<RelationSearchWordsResult> {

    private Context mContext;

    public RelationSearchRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String keyword) {
        RequestParams params = new RequestParams();
        params.putParams(GetAssociativeWordsCmd.ASSOCIATIVE_KEYWORDS, keyword);
        // The count is fixed at ten and passed as the string "10"; callers cannot change it.
        params.putParams(GetAssociativeWordsCmd.ASSOCIATIVE_KEYWORDS_COUNT, "10");
        return params;
    }

    private HttpCommand newHttpCommand(String keyword) {
        HttpCommand command = new GetAssociativeWordsCmd(mContext, getParams(keyword));
        command.setCallback(new NewBaseCallback<RelationSearchWordsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // The failure message and code pass through unchanged; with no listener they are
                // dropped.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<RelationSearchWordsResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call sends a new request, and nothing here cancels earlier ones, so every query's
     * result reaches the listener.
     */
    public void query(String keyword) {
        newHttpCommand(keyword).execute();
    }
}
