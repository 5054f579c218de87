/*
 * Loads the black-tech home categories for a media id. The constructor creates the request and
 * attaches a listener, and requestCategory sends the request. The response or failure is passed to
 * whichever RequestListener is set when it arrives, or dropped if none is set.
 */
package com.zalbelia.homedoapp.business.blacktech.getter;

import android.content.Context;

import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeCatgegoryBean;
import com.zalbelia.homedoapp.business.blacktech.net.request.BlackTechHomeCategoryRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * Title: BlackTechHomeCategoryGetter
 * com.zalbelia.homedoapp.business.blacktech.getter/BlackTechHomeCategoryGetter
 */
public class BlackTechHomeCategoryGetter {

    private Context context;
    private BlackTechHomeCategoryRequest mCategoryRequest;

    public BlackTechHomeCategoryGetter(Context context){
        this.context = context;
        initData();
    }

    private void initData() {
        // The inner listener reads requestListener only when a result arrives, so
        // setRequestListener may be called before or after requestCategory as long as it comes
        // before the response.
        mCategoryRequest = new BlackTechHomeCategoryRequest(context);
        mCategoryRequest.setListener(new BaseHttpRequest.IRequestListener<BlackTechHomeCatgegoryBean>(){

            @Override
            public void onFailed(String msg, int code) {
                if(requestListener!=null){
                    requestListener.failed(msg,code);
                }
            }

            @Override
            public void onSuccess(BlackTechHomeCatgegoryBean response) {
                if(requestListener!=null){
                    requestListener.success(response);
                }
            }
        });
    }

    public void requestCategory(String mediaId){
        mCategoryRequest.requestCategory(mediaId);
    }


    private RequestListener requestListener;

    public void setRequestListener(RequestListener requestListener){
        this.requestListener = requestListener;
    }

    /**
     * success gets the parsed category bean; failed gets the request's message and code unchanged.
     */
    public interface RequestListener{
       void success(BlackTechHomeCatgegoryBean bean);
       void failed(String errorMessage, int code);
   }
}
