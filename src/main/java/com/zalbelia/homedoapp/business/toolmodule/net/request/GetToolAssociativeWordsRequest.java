/*
 * Looks up associative words for a typed instrument name. requestAssociativeWords builds a
 * GetToolAssociativeWordsCmd via newCommand. That command's parameters hold the name under the key
 * constant defined on the command class. Its callback forwards the failure code or the response
 * body to mListener, and the command is then executed.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.toolmodule.bean.ToolAssociativeWordData;
import com.zalbelia.homedoapp.business.toolmodule.net.http.GetToolAssociativeWordsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetToolAssociativeWordsRequest extends BaseHttpRequest<ToolAssociativeWordData> {

    private Context mContext;

    public GetToolAssociativeWordsRequest(Context context) {
        this.mContext = context;
    }


    /**
     * The key comes from GetToolAssociativeWordsCmd itself, so this request and the command share
     * one spelling of the parameter name.
     */
    private RequestParams getParams(String instrumentName) {
        RequestParams params = new RequestParams();
        // The name is put as is, with no trimming or null check, so an empty string goes in
        // unchanged.
        params.putParams(GetToolAssociativeWordsCmd.ASSOCIATIVE_KEYWORDS, instrumentName);
        return params;
    }

    private HttpCommand newCommand(String instrumentName) {
        GetToolAssociativeWordsCmd cmd = new GetToolAssociativeWordsCmd(mContext, getParams(instrumentName));
        cmd.setCallback(new NewBaseCallback<ToolAssociativeWordData>() {
            @Override
            public void onFailed(String code, int resId) {
                if(mListener != null){
                    mListener.onFailed(code, resId);
                }
            }

            @Override
            public void onSuccess(Response<ToolAssociativeWordData> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }


    /**
     * Each call makes a new command, so successive calls get their own callbacks yet all report to
     * the same mListener.
     */
    public void requestAssociativeWords(String name) {
        HttpCommand command = newCommand(name);
        command.execute();
    }

}
