/*
 * Fetches weather for a location string and passes the WeatherBean, or the failure message and
 * code, to the inherited listener. requestWeather passes the location to newHttpCommand, and
 * getParams puts it in the parameters. A new WeatherCmd is then executed with a callback that
 * forwards only when a listener is set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.WeatherBean;
import com.zalbelia.homedoapp.net.http.WeatherCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 功能：获取天气信息
 */

public class WeatherRequest extends BaseHttpRequest<WeatherBean> {

    private Context context;

    public WeatherRequest(Context context){
        this.context = context;
    }



    private RequestParams getParams(String location) {
        RequestParams params = new RequestParams();
        // The location is sent under "city" through putParams with no check, so null or "" is
        // passed on as given. Each call builds new parameters, so nothing from an earlier location
        // remains.
        params.putParams("city",location);
        return params;
    }

    private HttpCommand newHttpCommand(String location) {
        HttpCommand command = new WeatherCmd(context,getParams(location));
        command.setCallback(new NewBaseCallback<WeatherBean>() {

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<WeatherBean> response) {
                if(mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestWeather(String location) {
        newHttpCommand(location).execute();
    }

}
