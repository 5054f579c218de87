/*
 * Sends a lucky-draw request with two int values and reports the outcome through mListener, a
 * listener inherited from BaseHttpRequest. This class declares no listener type or setter of its
 * own. requestNewsData(isDelete, type) builds the parameters, wraps them in a LuckyDrawCmd with
 * the stored Context, attaches the relay callback and executes it. On success the body's string
 * form is logged before the body is passed on.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LuckyDrawResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LuckyDrawCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class LuckyDrawRequest extends BaseHttpRequest<LuckyDrawResult> {

    private RequestParams getParams(int isDelete,int type) {
        RequestParams params = new RequestParams();
        // The argument named isDelete is sent under the key isClose; for example,
        // requestNewsData(1, 2) sends isClose=1 and type=2.
        params.putParams("isClose",isDelete);
        params.putParams("type",type);
        return params;
    }

    private HttpCommand newHttpCommand(int isDelete,int type) {
        HttpCommand command = new LuckyDrawCmd(context, getParams(isDelete,type));
        command.setCallback(new NewBaseCallback<LuckyDrawResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // A null check guards the inherited listener, so a request made before it is set
                // just drops the outcome.
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<LuckyDrawResult> response) {
                LogUtils.e("===requestCollect"+response.body().toString());
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * Each call creates and executes a new command; nothing is cached between calls.
     */
    public void requestNewsData(int isDelete,int type) {
        newHttpCommand(isDelete,type).execute();
    }

    private Context context;

    public LuckyDrawRequest(Context context) {
        this.context = context;
    }
}
