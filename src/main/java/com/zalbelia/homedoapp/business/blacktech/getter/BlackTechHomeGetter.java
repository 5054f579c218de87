/*
 * Loads the black-tech home data. The constructor creates the request and its listener, and
 * requestGoodsHome sends it without parameters. Results go to the RequestListener set at that
 * moment, or are dropped when none is set.
 */
package com.zalbelia.homedoapp.business.blacktech.getter;

import android.content.Context;

import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeBean;
import com.zalbelia.homedoapp.business.blacktech.net.request.BlackTechHomeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * Title: BlackTechHomeGetter
 * com.zalbelia.homedoapp.business.blacktech.getter/BlackTechHomeGetter
 */
public class BlackTechHomeGetter {

    private Context context;
    private BlackTechHomeRequest mGoodsHomeRequest;

    public BlackTechHomeGetter(Context context){
        this.context = context;
        initData();
    }

    private void initData() {
        // Callbacks look up requestListener when a result arrives, so a listener set after the
        // request was sent still receives the answer.
        mGoodsHomeRequest = new BlackTechHomeRequest(context);
        mGoodsHomeRequest.setListener(new BaseHttpRequest.IRequestListener<BlackTechHomeBean>(){

            @Override
            public void onFailed(String msg, int code) {
                if(requestListener!=null){
                    requestListener.failed(msg,code);
                }
            }

            @Override
            public void onSuccess(BlackTechHomeBean response) {
                if(requestListener!=null){
                    requestListener.success(response);
                }
            }
        });
    }

    public void requestGoodsHome(){
        mGoodsHomeRequest.requestBlackTechHome();
    }


    private RequestListener requestListener;

    public void setRequestListener(RequestListener requestListener){
        this.requestListener = requestListener;
    }

    /**
     * success gets the parsed home bean; failed gets the request's message and code unchanged.
     */
    public interface RequestListener{
       void success(BlackTechHomeBean blackTechHomeBean);
       void failed(String errorMessage, int code);
   }
}
