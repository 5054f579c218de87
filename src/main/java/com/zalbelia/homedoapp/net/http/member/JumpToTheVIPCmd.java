/*
 * Returns a Call to jumpInfo() that takes no arguments; getCall reads nothing from the params
 * passed to the constructor when building this request.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class JumpToTheVIPCmd extends BaseHttpCmdJava {

    public JumpToTheVIPCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().jumpInfo();
    }
}
