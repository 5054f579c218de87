/*
 * Binds the BaseHttpCmdJava command machinery to the uploadLocation API call, passing it whatever
 * getBody returns for the params given to the constructor.
 */
package com.zalbelia.homedoapp.request.location;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：定位：上传保存的位置和城市
 */
public class LocationUploadCmd extends BaseHttpCmdJava {

    public LocationUploadCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().uploadLocation(getBody());
    }
}
