/*
 * Sends a phone number with a VerifyCmd and relays the VerifyResult to a listener set with
 * setNewsListener. requestNewsData(phone) puts the number in the parameters, builds the command
 * with the stored Context, and executes it. The callback sends failures on as message and code. On
 * success it logs the body's string form, then passes the body on. The listener is read at
 * delivery time, so it should be set before the reply can arrive.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.VerifyResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.VerifyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class VerifyRequest extends BaseHttpRequest<VerifyResult> {

    private RequestParams getParams(String phone) {
        RequestParams params = new RequestParams();
        // The number is sent through putParams under phoneNumber exactly as given; no format check
        // is made here.
        params.putParams("phoneNumber",phone);
        return params;
    }

    private HttpCommand newHttpCommand(String phone) {
        HttpCommand command = new VerifyCmd(context, getParams(phone));
        command.setCallback(new NewBaseCallback<VerifyResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(newsListener!=null){
                    newsListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<VerifyResult> response) {
                // Each successful reply is logged at error level before the listener sees it.
                LogUtils.e("===requestCollect"+response.body().toString());
                if(newsListener!=null){
                    newsListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * Every call sends a new request, so repeated calls send the number again each time.
     */
    public void requestNewsData(String phone) {
        newHttpCommand(phone).execute();
    }

    public interface NewsListener{
        void onFailed(String msg, int code);

        void onSuccess(VerifyResult result);
    }


    private Context context;
    private NewsListener newsListener;

    public VerifyRequest(Context context) {
        this.context = context;
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
