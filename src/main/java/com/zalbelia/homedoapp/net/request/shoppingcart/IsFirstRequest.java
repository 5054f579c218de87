/*
 * Runs `IsFirstCmd` with no parameters and forwards the `CardIsFirstBean` body, or the error
 * message and code, to the listener from the base class. Each call to `requestIsFirst` creates a
 * new command.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.shoppingcart.CardIsFirstBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.IsFirstCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class IsFirstRequest extends BaseHttpRequest<CardIsFirstBean> {

    /**
     * Package-private, unlike the private context fields of the sibling requests.
     */
    Context context;
    public IsFirstRequest(Context context) {
        this.context = context;
    }
    private HttpCommand newHttpCompand(){
        // The params argument is null here, whereas the other requests pass an empty
        // `RequestParams`.
        HttpCommand command = new IsFirstCmd(context,null);
        command.setCallback(new NewBaseCallback<CardIsFirstBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener!=null){
                    mListener.onFailed(errorMsg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<CardIsFirstBean> response) {
                if (mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Builds and executes a fresh command on each call.
     */
    public void requestIsFirst(){
        newHttpCompand().execute();

    }

}
