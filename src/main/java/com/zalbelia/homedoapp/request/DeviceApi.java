/*
 * Sends the device id to the server and gives the listener the string the server returns.
 * ReportDeviceRequest puts the id into a JSON body, wraps it in a PhoneInfoCmd with a callback,
 * and runs it. The callback passes failures on unchanged and cuts a success down to the data
 * string of the StringResult body. send only logs its other arguments. Each send builds a new
 * command, so one request object can be sent many times.
 */
package com.zalbelia.homedoapp.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.PhoneInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 设备相关的接口
 */
public class DeviceApi {

    /**
     * 上报设备信息；返回是否已采集过该设备（"0" 表示未采集）
     */
    public static class ReportDeviceRequest extends BaseHttpRequest<String> {

        /**
         * Context given to every command this request builds; it is kept for as long as the
         * request object lives.
         */
        private Context mContext;

        public ReportDeviceRequest(Context context) {
            mContext = context;
        }

        private RequestParams getParams(String deviceId) {
            RequestParams params = new RequestParams();
            // muid carries the caller's device id, while the os and oaId values are the same on
            // every call.
            params.putJson("muid", deviceId);
            params.putJson("os", 0);
            params.putJson("oaId", "");
            return params;
        }

        private HttpCommand newHttpCommand(String deviceId) {
            HttpCommand command = new PhoneInfoCmd(mContext, getParams(deviceId));
            // The callback reads the inherited mListener when the command finishes, not when the
            // command is built.
            command.setCallback(new NewBaseCallback<StringResult>() {
                @Override
                public void onFailed(String msg, int code) {
                    if (mListener != null) {
                        mListener.onFailed(msg, code);
                    }
                }

                @Override
                public void onSuccess(Response<StringResult> response) {
                    if (mListener != null) {
                        // When there is no body the listener gets null instead of a
                        // NullPointerException, so listeners must accept a null string.
                        mListener.onSuccess(response.body() == null ? null : response.body().getData());
                    }
                }
            });
            return command;
        }

        /**
         * 接口只收设备号，系统版本、设备名和用户只记日志
         */
        public void send(String osVersion, String deviceName, String deviceId, String userId) {
            LogUtil.debug("ReportDevice", osVersion + " " + deviceName + " user: " + userId);
            // Every call makes a fresh command, and nothing is kept between sends.
            newHttpCommand(deviceId).execute();
        }
    }
}
