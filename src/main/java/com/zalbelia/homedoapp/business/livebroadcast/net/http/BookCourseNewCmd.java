/*
 * Command whose getCall sends getBody(), not the child parameter map, to the API service's
 * bookCourse method; the constructor only forwards context and params.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class BookCourseNewCmd extends BaseHttpCmdJava {

    public BookCourseNewCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().bookCourse(getBody());
    }
}
