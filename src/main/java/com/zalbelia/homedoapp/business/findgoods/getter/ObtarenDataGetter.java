/*
 * Builds one UploadObtarenRequest when it is constructed and forwards each uploadObtaren call to
 * it. The request's outcome is not passed back to the caller through this class.
 */
package com.zalbelia.homedoapp.business.findgoods.getter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.request.member.UploadObtarenRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class ObtarenDataGetter {
    private UploadObtarenRequest mUploadObtarenRequest;

    private Context context;

    /**
     * The request is created here, so uploadObtaren can be used right after construction.
     */
    public ObtarenDataGetter(Context context) {
        this.context = context;
        initRequest();
    }

    private void initRequest() {
        initUploadObtarenRequest();
    }

    private void initUploadObtarenRequest() {
        mUploadObtarenRequest = new UploadObtarenRequest(context);
        mUploadObtarenRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {

            }

            @Override
            public void onFailed(String msg, int stateCode) {

            }
        });
    }

    public void uploadObtaren(ObtarenHolder holder){
        // The holder is handed to the request as it is; this class does no checking.
        mUploadObtarenRequest.uploadObtaren(holder);
    }




}
