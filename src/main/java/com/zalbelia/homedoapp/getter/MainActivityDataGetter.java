/*
 * Holds a context and a host-name lookup. requstHostName sends a HostNameRequest with the device
 * brand and the fixed string 1080X1920, and forwards the HostNameResult or the failure to
 * requestListener. The constructor only stores the context. Both requstHostName and
 * setRequestListener are private, so any request and any listener must be driven from inside this
 * class.
 */
package com.zalbelia.homedoapp.getter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.net.request.HostNameRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;

/**
 * MainActivity 获取数据 getter
 */

public class MainActivityDataGetter {
    private Context context;
    public interface RequestListener {
        void success(HostNameResult data);
        void failed(String reason, int code);
    }
    private RequestListener requestListener;
    public MainActivityDataGetter(Context context){
        this.context =context;
    }
    private void requstHostName(){
        // Builds the fixed string 1080X1920 that is passed as the second argument to getHostname.
        StringBuffer buffer = new StringBuffer();
        buffer.append("1080").append("X").append("1920");
        // A new request object and listener are created on every call rather than kept in a field.
        HostNameRequest hostNameRequest = new HostNameRequest(context);
        hostNameRequest.setListener(new BaseHttpRequest.IRequestListener<HostNameResult>() {
            @Override
            public void onSuccess(HostNameResult data) {
                // requestListener is read when the response arrives and the callback is skipped
                // while it is null.
                if (null != requestListener) {
                    requestListener.success(data);
                }
            }

            @Override
            public void onFailed(String reason, int code) {
                if (null != requestListener) {
                    requestListener.failed(reason, code);
                }
            }
        });
        hostNameRequest.getHostname(AndroidSystemUtils.getDeviceBrand(), buffer.toString(), null, "0");
    }
    private void setRequestListener(RequestListener qequestListener){
        requestListener = qequestListener;
    }
}
