/*
 * Requests PDF download information for one work order. The id given to request() is put into the
 * parameters and sent through FindWorkPdfDownloadCmd. The PdfDownloadBean body, or the failure
 * message and code, goes to the inherited listener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.PdfDownloadBean;
import com.zalbelia.homedoapp.business.findproject.net.http.FindWorkPdfDownloadCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * funcion:案子pdf下载
 */

public class FindWorkPdfDownloadRequest extends BaseHttpRequest<PdfDownloadBean> {
    private Context context;

    public FindWorkPdfDownloadRequest(Context context) {
        this.context = context;
    }

    /**
     * getParams runs first, so the command is created with its parameters already filled.
     */
    private HttpCommand getHttpCommand(String sessionId) {
        RequestParams params = getParams(sessionId);
        HttpCommand requestCmd = new FindWorkPdfDownloadCmd(context, params);
        NewBaseCallback<PdfDownloadBean> callback = new NewBaseCallback<PdfDownloadBean>() {
            @Override
            public void onSuccess(Response<PdfDownloadBean> response) {
                // Without a listener, the response is discarded.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(message, errorCode);
                }
            }
        };
        requestCmd.setCallback(callback);
        return requestCmd;
    }

    /**
     * Whatever string is passed in, named sessionId here, is sent under the key wyOrderWorkId via
     * putParams; no null or empty check is made.
     */
    private RequestParams getParams(String sessionId) {
        RequestParams params = new RequestParams();
        params.putParams("wyOrderWorkId", sessionId);
        return params;
    }

    /**
     * The id flows unchanged to getHttpCommand and then to getParams.
     */
    public void request(String id) {
        getHttpCommand(id).execute();
    }


}
