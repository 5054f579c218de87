/*
 * Loads one page of hot keywords. request(pageNum) puts the page number with a fixed page size of
 * 8, builds a ToolHotKeyWordCmd, attaches a callback that relays failures and the response body to
 * mListener, then runs it.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.toolmodule.bean.ToolHotKeyWordResult;
import com.zalbelia.homedoapp.business.toolmodule.net.http.ToolHotKeyWordCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetToolHotKeyWordRequest extends BaseHttpRequest<ToolHotKeyWordResult> {

    private Context context;

    public GetToolHotKeyWordRequest(Context context) {
        this.context = context;
    }

    /**
     * The page number is the only input, and any paging state, such as which page comes next, is
     * kept by the caller.
     */
    private HttpCommand getHttpCommand(int pageNum) {
        RequestParams params = getParams(pageNum);
        HttpCommand httpCommand = new ToolHotKeyWordCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<ToolHotKeyWordResult>() {
            @Override
            public void onFailed(String code, int resId) {
                if (mListener != null) {
                    mListener.onFailed(code, resId);
                }
            }

            @Override
            public void onSuccess(Response<ToolHotKeyWordResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(int pageNum) {
        RequestParams requestParams = new RequestParams();
        // pageNum is put unchanged with no lower bound checked, so request(2) asks for page 2 with
        // size 8.
        requestParams.putParams("pageNum", pageNum);
        // Page size is fixed at 8 and cannot be set by callers.
        requestParams.putParams("pageSize", 8);
        return requestParams;
    }

    public void request(int pageNum) {
        getHttpCommand(pageNum).execute();
    }
}
