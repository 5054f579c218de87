/*
 * Fetches the cart list through `NewCartListCmd`, sending no parameters. It forwards the parsed
 * `ShoppingCartListResult` body, or the error message and code, to the listener from the base
 * class. Each call to `requestJavaCartList` builds and runs a new command.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.net.http.shoppingcart.NewCartListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取购物车列表
 */

public class GetCartListJavaRequest extends BaseHttpRequest<ShoppingCartListResult>{

    private Context mContext;

    public GetCartListJavaRequest(Context context) {
        mContext = context;
    }

    /**
     * No keys are added, so the command receives an empty `RequestParams` object rather than null.
     */
    private RequestParams getParams(){
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newCommand(){
        HttpCommand command = new NewCartListCmd(mContext, getParams());
        command.setCallback(new NewBaseCallback<ShoppingCartListResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if(mListener != null){
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ShoppingCartListResult> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Builds a fresh command and executes it; calling it twice sends two separate requests.
     */
    public void requestJavaCartList(){
        newCommand().execute();
    }
}
