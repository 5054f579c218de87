/*
 * Fetches suggested search words for partly typed input through GetSuggestSearchWordsCmd.
 * requestAssociativeWords puts the input into the JSON body under the command's
 * ASSOCIATIVE_KEYWORDS key and executes a new command. The callback forwards the
 * RelationSearchWordsResultNew body, or the error message and code, to mListener when a listener
 * is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResultNew;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetSuggestSearchWordsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 俩词联想请求
 */
public class GetSuggestSearchWordsRequest extends BaseHttpRequest<RelationSearchWordsResultNew> {

    /**
     * Context passed to each suggestion command.
     */
    private Context mContext;

    public GetSuggestSearchWordsRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String tempIndex){
        RequestParams requestParams = new RequestParams();
        // This is the only body field, and its key comes from the command class. The input is sent
        // as given: this method does no trimming and no empty check.
        requestParams.putJson(GetSuggestSearchWordsCmd.ASSOCIATIVE_KEYWORDS,tempIndex);

        return requestParams;
    }

    private HttpCommand newCommand(String tempIndex){
        HttpCommand command = new GetSuggestSearchWordsCmd(mContext,getParams(tempIndex));
        command.setCallback(new NewBaseCallback<RelationSearchWordsResultNew>() {
            @Override
            public void onFailed(String errorMsg, int resultCode) {
                if (mListener != null){
                    mListener.onFailed(errorMsg,resultCode);
                }
            }

            @Override
            public void onSuccess(Response<RelationSearchWordsResultNew> response) {
                if (mListener != null){
                    // Only the parsed body reaches the listener.
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * 俩词联想
     */
    public void requestAssociativeWords(String tempIndex){
        // Every call starts its own request and none are cancelled, so with quick successive
        // inputs each response can reach the listener.
        newCommand(tempIndex).execute();
    }

}
