/*
 * Fetches home page data through NewMainIndexCmd without any caller-supplied parameters. It relays
 * the NewMainIndexResult body, or the error message and code, to the inherited listener.
 * requestHome builds a fresh command each time, so repeated calls are independent;
 * NewMainIndex3Request follows the same path with a different command.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.net.http.NewMainIndexCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewMainIndexRequest extends BaseHttpRequest<NewMainIndexResult>{

    private Context context;

    public NewMainIndexRequest(Context context){
        this.context = context;
    }

    private RequestParams getParams() {
        // The parameter set is left empty; the command is built with no fields from this class.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand httpCommand = new NewMainIndexCmd(context,getParams());
        // Both callbacks are skipped when mListener is null; on success the body is passed through
        // unchanged.
        httpCommand.setCallback(new NewBaseCallback<NewMainIndexResult>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener!=null){
                    mListener.onFailed(errmsg,errcode);
                }
            }

            @Override
            public void onSuccess(Response<NewMainIndexResult> response) {
                if (mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestHome(){
        newHttpCommand().execute();
    }

}
