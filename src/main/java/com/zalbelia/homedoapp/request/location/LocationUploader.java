/*
 * Uploads a location string and a city name in one LocationUploadCmd and forwards the outcome to
 * the inherited listener. upload creates a new command on every call, so each upload gets its own
 * params and callback. Nothing is cached or retried here.
 */
package com.zalbelia.homedoapp.request.location;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 定位：上传保存的位置和城市
 */
public class LocationUploader extends BaseHttpRequest<Object> {

    private Context mContext;

    public LocationUploader(Context context) {
        mContext = context;
    }

    /**
     * Both values are put exactly as given, so a null location or city is passed on to putJson
     * unchanged.
     */
    private RequestParams getParams(String location, String city) {
        RequestParams params = new RequestParams();
        params.putJson("location", location);
        params.putJson("city", city);
        return params;
    }

    private HttpCommand newHttpCommand(String location, String city) {
        HttpCommand command = new LocationUploadCmd(mContext, getParams(location, city));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                // The body is a StringResult but the listener is typed Object, so it receives the
                // raw body, possibly null, with no conversion.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void upload(String location, String city) {
        newHttpCommand(location, city).execute();
    }
}
