/*
 * Searches tools by a keyword and delivers the ToolSearchData result to mListener.
 * request(keyWord) builds params holding the word under "keyWord", creates a ToolSeachListCmd with
 * them, and registers a callback that relays failure codes or the response body before executing.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.toolmodule.bean.ToolSearchData;
import com.zalbelia.homedoapp.business.toolmodule.net.http.ToolSeachListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ToolSeachListRequest extends BaseHttpRequest<ToolSearchData> {

    private Context context;

    public ToolSeachListRequest(Context context) {
        this.context = context;
    }

    /**
     * A fresh command per keyword means each search carries its own parameters and callback.
     */
    private HttpCommand getHttpCommand(String keyWord) {
        RequestParams params = getParams(keyWord);
        HttpCommand httpCommand = new ToolSeachListCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<ToolSearchData>() {
            @Override
            public void onFailed(String code, int resId) {
                if (mListener != null) {
                    mListener.onFailed(code, resId);
                }
            }

            @Override
            public void onSuccess(Response<ToolSearchData> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String keyWord) {
        RequestParams requestParams = new RequestParams();
        // The keyword is put unchanged, with no trimming or null check, so an empty search string
        // goes in as an empty value.
        requestParams.putParams("keyWord", keyWord);
        return requestParams;
    }

    public void request(String keyWord) {
        // Execution is left to HttpCommand, and this class keeps no reference to a pending search.
        getHttpCommand(keyWord).execute();
    }
}
