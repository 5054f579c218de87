/*
 * Uploads an image reference to the server and reports back the URL where it was stored.
 * requestFileSave builds the parameters and wraps them in a FileSaveReturnCmd with a callback,
 * then runs the command. The callback forwards either the failure or the URL taken from the
 * ReturnResult body to whichever listener the base request holds at that moment.
 */
package com.zalbelia.homedoapp.net.request.upload;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ReturnResult;
import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class FileSaveReturnRequest extends BaseHttpRequest<String> {
    /**
     * Handed to every FileSaveReturnCmd this object builds.
     */
    private Context context;

    public FileSaveReturnRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String inputUri, String fileName) {
        RequestParams params = new RequestParams();
        // The input URI goes in through add, while folder and extension go through putParams. The
        // extension is fixed at .png whatever the input is.
        params.add("file", inputUri);
        params.putParams("folder", fileName);
        params.putParams("extension", ".png");
        return params;
    }

    private HttpCommand newHttpCommand(String inputUri, String fileName) {
        HttpCommand cmd = new FileSaveReturnCmd(context, getParams(inputUri, fileName));
        cmd.setCallback(new NewBaseCallback<ReturnResult>() {
            @Override
            public void onFailed(String error, int state) {
                // Reads the inherited listener once into a local, so the null check and the call
                // use the same reference. With no listener set, the result is dropped.
                IRequestListener<String> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<ReturnResult> response) {
                IRequestListener<String> listener = mListener;
                if (listener != null) {
                    // Unwraps body, then data, then url, so the listener gets only the URL string
                    // rather than the whole ReturnResult.
                    listener.onSuccess(response.body().getData().getUrl());
                }
            }
        });
        return cmd;
    }

    /**
     * 上传图片
     * @param inputUri
     * @param fileName
     */
    public void requestFileSave(String inputUri, String fileName) {
        // Each call builds a fresh command with its own parameters.
        HttpCommand cmd = newHttpCommand(inputUri, fileName);
        cmd.execute();
    }
}
