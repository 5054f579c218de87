/*
 * Fetches associated search words for a keyword. Each requestAssociativeWords call builds a
 * GetAssociativeWordsCmd with the keyword and a fixed count, executes it, and forwards either the
 * RelationSearchWordsResult body or the failure to mListener.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetAssociativeWordsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取关联搜索词
 */

public class GetAssociativeWordsRequest extends BaseHttpRequest<RelationSearchWordsResult> {

    private Context mContext;
    public GetAssociativeWordsRequest(Context context){
        mContext = context;
    }

    private RequestParams getParams(String keyword){
        RequestParams params = new RequestParams();
        // Both values go in with putParams under key names defined as constants on the command
        // class, so the command and this request share those names.
        params.putParams(GetAssociativeWordsCmd.ASSOCIATIVE_KEYWORDS, keyword);
        // The count is the same string "10" on every call; the keyword is passed through with no
        // trimming or empty check.
        params.putParams(GetAssociativeWordsCmd.ASSOCIATIVE_KEYWORDS_COUNT,"10");
        return params;
    }

    private HttpCommand newCommand(String keyword){
        GetAssociativeWordsCmd cmd = new GetAssociativeWordsCmd(mContext,getParams(keyword));
        cmd.setCallback(new NewBaseCallback<RelationSearchWordsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<RelationSearchWordsResult> response) {
                if (null != mListener){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * A new command is built per call, and this method cancels no earlier request.
     */
    public void requestAssociativeWords(String keyword){

        HttpCommand command = newCommand(keyword);
        command.execute();
    }
}
