/*
 * Builds the weather info call, passing the RequestParams child parameters to GetWeatherInfo.
 */
package com.zalbelia.homedoapp.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：获取天气信息
 */
public class WeatherCmd extends BaseHttpCmdJava {

    public WeatherCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // The Call is created but not executed.
        return getApiService().GetWeatherInfo(getParams().getChildParams());
    }
}
