/*
 * Requests a TrafficVolumeBean for one year and month through TrafficVolumeCmd and forwards the
 * body or failure to the listener inherited from BaseHttpRequest. Each call to request builds a
 * new command from the two numbers and executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.TrafficVolumeBean;
import com.zalbelia.homedoapp.business.findproject.net.http.TrafficVolumeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class TrafficVolumeRequest extends BaseHttpRequest<TrafficVolumeBean> {
    private Context context;

    public TrafficVolumeRequest(Context context) {
        this.context = context;
    }

    /**
     * Year and month are handed to putJson as ints exactly as passed. There is no range check, so
     * a month of 0 or 13 reaches the command unchanged.
     */
    private RequestParams getParams(int year, int month) {
        RequestParams params = new RequestParams();
        params.putJson("year", year);
        params.putJson("month", month);
        return params;
    }

    private HttpCommand newHttpCommand(int year, int month) {
        HttpCommand httpCommand = new TrafficVolumeCmd(context, getParams(year, month));
        // On failure the message string and int type pass through untouched. On success only
        // obj.body() is given to the listener, and only if one is set.
        httpCommand.setCallback(new NewBaseCallback<TrafficVolumeBean>() {
            @Override
            public void onFailed(String s, int type) {
                if (mListener != null) {
                    mListener.onFailed(s, type);
                }
            }

            @Override
            public void onSuccess(Response<TrafficVolumeBean> obj) {
                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return httpCommand;
    }


    public void request(int year, int month) {
        newHttpCommand(year, month).execute();
    }
}
