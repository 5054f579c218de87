/*
 * Request command that builds the call for the tool search list. The query it sends is the child
 * params of the RequestParams given to the constructor, read through getParams each time getCall
 * runs.
 */
package com.zalbelia.homedoapp.business.toolmodule.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class ToolSeachListCmd extends BaseHttpCmdJava {

    public ToolSeachListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getToolSearchList(getParams().getChildParams());
    }
}
